/*
 * Holds the native entry-point addresses of the GLES2 API and its extensions, one public long
 * field per function, and answers lookups of an address by function name. getAddressFor turns a
 * function name into a field name: it normalizes the name with GLNameResolver, prefixes
 * "_addressof_", then tries each name permutation by reflection until a public field matches, and
 * returns that field's current value. The fields are the only state of this class. A resolver can
 * be passed to the ProcAddressTable superclass through the second constructor. A name with no
 * matching field makes the lookup throw a RuntimeException instead of returning a value.
 */
package jogamp.opengl.es2;

import com.jogamp.gluegen.runtime.FunctionAddressResolver;
import com.jogamp.gluegen.runtime.ProcAddressTable;
import com.jogamp.gluegen.runtime.opengl.GLNameResolver;

import java.lang.reflect.Field;

public class GLES2ProcAddressTable extends ProcAddressTable {
  // Indirect function address table entries for all public entry points 
  public long _addressof_glBlendEquationSeparate;
  public long _addressof_glActiveTexture;
  public long _addressof_glAttachShader;
  public long _addressof_glAlphaFuncQCOM;
  public long _addressof_glBindAttribLocation;
  public long _addressof_glBindBuffer;
  public long _addressof_glBindFramebuffer;
  public long _addressof_glBindRenderbuffer;
  public long _addressof_glBindTexture;
  public long _addressof_glBlendColor;
  public long _addressof_glBlendEquation;
  public long _addressof_glBlendFunc;
  public long _addressof_glBlendFuncSeparate;
  public long _addressof_glBufferData;
  public long _addressof_glBufferSubData;
  public long _addressof_glCheckFramebufferStatus;
  public long _addressof_glClear;
  public long _addressof_glClearColor;
  public long _addressof_glClearDepthf;
  public long _addressof_glClearStencil;
  public long _addressof_glColorMask;
  public long _addressof_glCompileShader;
  public long _addressof_glCompressedTexImage2D;
  public long _addressof_glCompressedTexSubImage2D;
  public long _addressof_glCopyTexImage2D;
  public long _addressof_glCopyTexSubImage2D;
  public long _addressof_glCreateProgram;
  public long _addressof_glCreateShader;
  public long _addressof_glCullFace;
  public long _addressof_glDeleteBuffers;
  public long _addressof_glDeleteFramebuffers;
  public long _addressof_glDeleteProgram;
  public long _addressof_glDeleteRenderbuffers;
  public long _addressof_glDeleteShader;
  public long _addressof_glDeleteTextures;
  public long _addressof_glDepthFunc;
  public long _addressof_glDepthMask;
  public long _addressof_glDepthRangef;
  public long _addressof_glDetachShader;
  public long _addressof_glDisable;
  public long _addressof_glDisableVertexAttribArray;
  public long _addressof_glDrawArrays;
  public long _addressof_glDrawElements;
  public long _addressof_glEnable;
  public long _addressof_glEnableVertexAttribArray;
  public long _addressof_glFinish;
  public long _addressof_glFlush;
  public long _addressof_glFramebufferRenderbuffer;
  public long _addressof_glFramebufferTexture2D;
  public long _addressof_glFrontFace;
  public long _addressof_glGenBuffers;
  public long _addressof_glGenFramebuffers;
  public long _addressof_glGenRenderbuffers;
  public long _addressof_glGenTextures;
  public long _addressof_glGenerateMipmap;
  public long _addressof_glGetActiveAttrib;
  public long _addressof_glGetActiveUniform;
  public long _addressof_glGetAttachedShaders;
  public long _addressof_glGetAttribLocation;
  public long _addressof_glGetBooleanv;
  public long _addressof_glGetBufferParameteriv;
  public long _addressof_glGetError;
  public long _addressof_glGetFloatv;
  public long _addressof_glGetFramebufferAttachmentParameteriv;
  public long _addressof_glGetGraphicsResetStatus;
  public long _addressof_glGetIntegerv;
  public long _addressof_glGetProgramiv;
  public long _addressof_glGetProgramInfoLog;
  public long _addressof_glGetRenderbufferParameteriv;
  public long _addressof_glGetShaderiv;
  public long _addressof_glGetShaderInfoLog;
  public long _addressof_glGetShaderPrecisionFormat;
  public long _addressof_glGetShaderSource;
  public long _addressof_glGetString;
  public long _addressof_glGetTexParameterfv;
  public long _addressof_glGetTexParameteriv;
  public long _addressof_glGetnUniformfv;
  public long _addressof_glGetnUniformiv;
  public long _addressof_glGetUniformfv;
  public long _addressof_glGetUniformiv;
  public long _addressof_glGetUniformLocation;
  public long _addressof_glGetVertexAttribfv;
  public long _addressof_glGetVertexAttribiv;
  public long _addressof_glHint;
  public long _addressof_glIsBuffer;
  public long _addressof_glIsEnabled;
  public long _addressof_glIsFramebuffer;
  public long _addressof_glIsProgram;
  public long _addressof_glIsRenderbuffer;
  public long _addressof_glIsShader;
  public long _addressof_glIsTexture;
  public long _addressof_glLineWidth;
  public long _addressof_glLinkProgram;
  public long _addressof_glPixelStorei;
  public long _addressof_glPolygonOffset;
  public long _addressof_glReadPixels;
  public long _addressof_glReadnPixels;
  public long _addressof_glReleaseShaderCompiler;
  public long _addressof_glRenderbufferStorage;
  public long _addressof_glSampleCoverage;
  public long _addressof_glScissor;
  public long _addressof_glShaderBinary;
  public long _addressof_glShaderSource;
  public long _addressof_glStencilFunc;
  public long _addressof_glStencilFuncSeparate;
  public long _addressof_glStencilMask;
  public long _addressof_glStencilMaskSeparate;
  public long _addressof_glStencilOp;
  public long _addressof_glStencilOpSeparate;
  public long _addressof_glTexImage2D;
  public long _addressof_glTexParameterf;
  public long _addressof_glTexParameterfv;
  public long _addressof_glTexParameteri;
  public long _addressof_glTexParameteriv;
  public long _addressof_glTexSubImage2D;
  public long _addressof_glTextureStorage2DEXT;
  public long _addressof_glTextureStorage3DEXT;
  public long _addressof_glUniform1f;
  public long _addressof_glUniform1fv;
  public long _addressof_glUniform1i;
  public long _addressof_glUniform1iv;
  public long _addressof_glUniform2f;
  public long _addressof_glUniform2fv;
  public long _addressof_glUniform2i;
  public long _addressof_glUniform2iv;
  public long _addressof_glUniform3f;
  public long _addressof_glUniform3fv;
  public long _addressof_glUniform3i;
  public long _addressof_glUniform3iv;
  public long _addressof_glUniform4f;
  public long _addressof_glUniform4fv;
  public long _addressof_glUniform4i;
  public long _addressof_glUniform4iv;
  public long _addressof_glUniformMatrix2fv;
  public long _addressof_glUniformMatrix3fv;
  public long _addressof_glUniformMatrix4fv;
  public long _addressof_glUseProgram;
  public long _addressof_glValidateProgram;
  public long _addressof_glVertexAttrib1f;
  public long _addressof_glVertexAttrib1fv;
  public long _addressof_glVertexAttrib2f;
  public long _addressof_glVertexAttrib2fv;
  public long _addressof_glVertexAttrib3f;
  public long _addressof_glVertexAttrib3fv;
  public long _addressof_glVertexAttrib4f;
  public long _addressof_glVertexAttrib4fv;
  public long _addressof_glVertexAttribPointer;
  public long _addressof_glViewport;
  /**
   * The two EGLImage entry points get their own slots like any core function, so they are looked
   * up the same way.
   */
  public long _addressof_glEGLImageTargetRenderbufferStorageOES;
  public long _addressof_glEGLImageTargetTexture2DOES;
  public long _addressof_glCompressedTexImage3D;
  public long _addressof_glCompressedTexSubImage3D;
  public long _addressof_glCopyTexSubImage3D;
  public long _addressof_glFramebufferTexture3D;
  public long _addressof_glTexSubImage3D;
  public long _addressof_glTexImage3D;
  public long _addressof_glGetProgramBinary;
  public long _addressof_glProgramBinary;
  public long _addressof_glGetBufferPointerv;
  public long _addressof_glMapBuffer;
  public long _addressof_glUnmapBuffer;
  public long _addressof_glTexStorage1D;
  public long _addressof_glTexStorage2D;
  public long _addressof_glTexStorage3D;
  public long _addressof_glDeleteQueries;
  public long _addressof_glBeginQuery;
  public long _addressof_glEndQuery;
  public long _addressof_glGenQueries;
  public long _addressof_glGetQueryiv;
  public long _addressof_glIsQuery;
  public long _addressof_glGetQueryObjectuiv;
  /**
   * Several vendor variants of the same kind of call, such as the ANGLE, IMG and APPLE multisample
   * renderbuffer functions, each have a separate field, so each is looked up and read on its own.
   */
  public long _addressof_glRenderbufferStorageMultisampleANGLE;
  public long _addressof_glFramebufferTexture2DMultisampleEXT;
  public long _addressof_glBlitFramebufferANGLE;
  public long _addressof_glGetObjectLabelEXT;
  public long _addressof_glLabelObjectEXT;
  public long _addressof_glInsertEventMarkerEXT;
  public long _addressof_glPopGroupMarkerEXT;
  public long _addressof_glPushGroupMarkerEXT;
  public long _addressof_glGenVertexArraysOES;
  public long _addressof_glBindVertexArrayOES;
  public long _addressof_glDeleteVertexArraysOES;
  public long _addressof_glIsVertexArrayOES;
  public long _addressof_glDiscardFramebufferEXT;
  public long _addressof_glDrawBuffers;
  public long _addressof_glStartTilingQCOM;
  public long _addressof_glEndTilingQCOM;
  public long _addressof_glExtGetTexLevelParameterivQCOM;
  public long _addressof_glExtGetTexSubImageQCOM;
  public long _addressof_glExtTexObjectStateOverrideiQCOM;
  public long _addressof_glGetPerfMonitorGroupsAMD;
  public long _addressof_glGetPerfMonitorCountersAMD;
  public long _addressof_glGetPerfMonitorGroupStringAMD;
  public long _addressof_glGetPerfMonitorCounterStringAMD;
  public long _addressof_glGetPerfMonitorCounterInfoAMD;
  public long _addressof_glGenPerfMonitorsAMD;
  public long _addressof_glDeletePerfMonitorsAMD;
  public long _addressof_glSelectPerfMonitorCountersAMD;
  public long _addressof_glBeginPerfMonitorAMD;
  public long _addressof_glEndPerfMonitorAMD;
  public long _addressof_glGetPerfMonitorCounterDataAMD;
  public long _addressof_glCoverageOperationNV;
  public long _addressof_glReadBufferNV;
  public long _addressof_glCoverageMaskNV;
  public long _addressof_glDeleteFencesNV;
  public long _addressof_glFinishFenceNV;
  public long _addressof_glGenFencesNV;
  public long _addressof_glGetFenceivNV;
  public long _addressof_glIsFenceNV;
  public long _addressof_glSetFenceNV;
  public long _addressof_glTestFenceNV;
  public long _addressof_glRenderbufferStorageMultisampleIMG;
  public long _addressof_glRenderbufferStorageMultisampleAPPLE;
  public long _addressof_glResolveMultisampleFramebufferAPPLE;
  public long _addressof_glFramebufferTexture2DMultisampleIMG;
  public long _addressof_glTextureStorage1DEXT;
  public long _addressof_glEnableDriverControlQCOM;
  public long _addressof_glDisableDriverControlQCOM;
  public long _addressof_glGetDriverControlsQCOM;
  public long _addressof_glGetDriverControlStringQCOM;
  public long _addressof_glExtGetBuffersQCOM;
  public long _addressof_glExtGetRenderbuffersQCOM;
  public long _addressof_glExtGetFramebuffersQCOM;
  public long _addressof_glExtGetTexturesQCOM;
  public long _addressof_glExtGetBufferPointervQCOM;
  public long _addressof_glExtGetShadersQCOM;
  public long _addressof_glExtGetProgramsQCOM;
  public long _addressof_glExtIsProgramBinaryQCOM;
  public long _addressof_glExtGetProgramBinarySourceQCOM;

  /**
   * No resolver is handed to the superclass here; the address fields start at 0.
   */
  public GLES2ProcAddressTable() {
  }

  public GLES2ProcAddressTable(FunctionAddressResolver resolver) {
    // The resolver is only forwarded to the ProcAddressTable constructor; this class keeps no
    // reference to it.
    super(resolver);
  }
  
  /**
   * Maps a GL function name to the address stored in the matching field. It normalizes the name,
   * builds the "_addressof_" field name, and reads the first permutation that names a public field
   * of this class. It throws RuntimeException when no permutation matches, or when the matched
   * field cannot be read as a long from this instance.
   */
  @Override
  public long getAddressFor(String functionName) {
    // The ARB step runs first and its output feeds the vendor step, so the two normalizations are
    // applied in this order.
    final String cstr = GLNameResolver.normalizeARB(functionName, true);
    final String nname = GLNameResolver.normalizeVEN(cstr, true);
    // For example, if both normalizations return "glBindBuffer" unchanged, fieldName becomes
    // "_addressof_glBindBuffer", which is declared above.
    final String fieldName = "_addressof_" + nname;
    // The permutation count is computed from the bare normalized name, not from fieldName, so the
    // "_addressof_" prefix does not affect how many variants are tried.
    final int c = GLNameResolver.getFuncNamePermutationNumber(nname);
    // Stays null until some permutation resolves; the loop condition and the check below both rely
    // on that null.
    Field field = null;
    // try each name permutation until a matching address field is found
    for(int i=0; null==field && i<c; i++) {
        // Permutations are taken from the prefixed fieldName, so each candidate already carries
        // "_addressof_" and can be passed straight to getField.
        final String cfield = GLNameResolver.getFuncNamePermutation(fieldName, i);
        try {
          // getClass() is the runtime class, so a subclass's public fields (and any inherited
          // public ones) are searched too. A NoSuchFieldException is swallowed on purpose, so the
          // loop simply moves on to the next permutation.
          field = getClass().getField(cfield);
        } catch (final Exception e) {  }
    }
    // Reaching here with null means every one of the c permutations failed, or c was 0. The
    // message names both the normalized name and the caller's original name.
    if (null == field ) {
      throw new RuntimeException(
        "WARNING: Address field query failed for \"" + nname + "\"/\"" +
        functionName + "\"; it's either statically linked or address field is not a known function");
    }
    try {
      // Reads the current value of the field on this instance. An entry that was never assigned
      // returns 0 here rather than throwing.
      return field.getLong(this);
    } catch (final Exception e) {      
      // Reached only if the field was found but reading it failed, for instance a matched public
      // field that is not convertible to long. The cause is kept as the exception's cause.
      throw new RuntimeException(
        "WARNING: Address query failed for \"" + nname + "\"/\"" +
        functionName + "\"; it's either statically linked or is not a known function", e);
    }

  }

}
