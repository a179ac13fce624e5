/*
 * Makes a GLES2 address table with a resolver, sets a few address fields, then looks up each
 * function name given on the command line and prints its address in hex, or why the lookup failed.
 */
import com.jogamp.gluegen.runtime.FunctionAddressResolver;
import jogamp.opengl.es2.GLES2ProcAddressTable;

public class AddressLookupExample {
  public static void main(final String[] args) {
    final GLES2ProcAddressTable table = new GLES2ProcAddressTable(new FunctionAddressResolver() { });
    table._addressof_glBindBuffer = 0x7f001000L;
    table._addressof_glGenVertexArraysOES = 0x7f002000L;
    table._addressof_glAlphaFuncQCOM = 0x7f003000L;
    for (final String name : args) {
      try {
        System.out.println(name + " = 0x" + Long.toHexString(table.getAddressFor(name)));
      } catch (final RuntimeException e) {
        System.out.println(name + ": " + e.getMessage());
      }
    }
  }
}
