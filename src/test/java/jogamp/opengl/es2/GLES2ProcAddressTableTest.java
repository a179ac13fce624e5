/*
 * Checks which address field a GLES2 address table reads for a given function name: exact names,
 * names with or without an extension suffix, and names that fail. Each test sets public address
 * fields directly, then compares the results of getAddressFor. The nested subclass adds one long
 * field and one non-long field so the failure paths can be reached.
 */
package jogamp.opengl.es2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jogamp.gluegen.runtime.FunctionAddressResolver;
import org.junit.jupiter.api.Test;

class GLES2ProcAddressTableTest {
  // A subclass with one more long field, and one public address field that is not a long.
  public static class ExtendedTable extends GLES2ProcAddressTable {
    public long _addressof_glExtraCallQCOM = 77L;
    /**
     * This field is public but not a long, so the test expects reading it to fail with an
     * IllegalArgumentException as the cause.
     */
    public String _addressof_glBrokenCall = "not an address";
  }

  @Test
  void exactNamesReadTheirOwnFields() {
    final GLES2ProcAddressTable table = new GLES2ProcAddressTable();
    table._addressof_glBindBuffer = 0x1000L;
    table._addressof_glRenderbufferStorageMultisampleANGLE = 1L;
    table._addressof_glRenderbufferStorageMultisampleIMG = 2L;
    table._addressof_glRenderbufferStorageMultisampleAPPLE = 3L;
    assertEquals(0x1000L, table.getAddressFor("glBindBuffer"));
    // glClear is never set, so the expected 0 is the default value of a long field.
    assertEquals(0L, table.getAddressFor("glClear"));
    // A name ending in a vendor suffix yields one permutation, only the name itself, so each
    // vendor variant reads its own field.
    assertEquals(1L, table.getAddressFor("glRenderbufferStorageMultisampleANGLE"));
    assertEquals(2L, table.getAddressFor("glRenderbufferStorageMultisampleIMG"));
    assertEquals(3L, table.getAddressFor("glRenderbufferStorageMultisampleAPPLE"));
  }

  @Test
  void suffixedAndBareNamesFindTheirField() {
    final GLES2ProcAddressTable table = new GLES2ProcAddressTable(new FunctionAddressResolver() { });
    table._addressof_glBindBuffer = 10L;
    table._addressof_glMapBuffer = 11L;
    table._addressof_glTextureStorage2DEXT = 12L;
    table._addressof_glFramebufferTexture2DMultisampleEXT = 13L;
    table._addressof_glGenVertexArraysOES = 14L;
    table._addressof_glAlphaFuncQCOM = 15L;
    // normalizeARB drops ARB, so glBindBufferARB reaches the glBindBuffer field.
    assertEquals(10L, table.getAddressFor("glBindBufferARB"));
    assertEquals(11L, table.getAddressFor("glMapBufferOES"));
    assertEquals(12L, table.getAddressFor("glTextureStorage2DEXT"));
    assertEquals(13L, table.getAddressFor("glFramebufferTexture2DMultisampleEXT"));
    // A bare name is tried with each suffix appended; OES is the third suffix, which is
    // permutation i = 3.
    assertEquals(14L, table.getAddressFor("glGenVertexArrays"));
    // QCOM is the tenth and last suffix, so glAlphaFunc needs the final permutation, i = 10, of
    // 11.
    assertEquals(15L, table.getAddressFor("glAlphaFunc"));
  }

  @Test
  void mistakenNamesAndFieldsThrow() {
    final ExtendedTable table = new ExtendedTable();
    final RuntimeException unknown =
      assertThrows(RuntimeException.class, () -> table.getAddressFor("glNoSuchCallARB"));
    // The message shows both the normalized name and the name as given.
    assertTrue(unknown.getMessage().contains("\"glNoSuchCall\"/\"glNoSuchCallARB\""));
    assertNull(unknown.getCause());
    final RuntimeException empty = assertThrows(RuntimeException.class, () -> table.getAddressFor(""));
    assertTrue(empty.getMessage().contains("Address field query failed for \"\"/\"\""));
    final RuntimeException broken =
      assertThrows(RuntimeException.class, () -> table.getAddressFor("glBrokenCall"));
    assertTrue(broken.getMessage().startsWith("WARNING: Address query failed for \"glBrokenCall\""));
    // Unlike the unknown name above, this failure keeps the field-access exception as its cause.
    assertInstanceOf(IllegalArgumentException.class, broken.getCause());
    assertEquals(77L, table.getAddressFor("glExtraCall"));
  }
}
