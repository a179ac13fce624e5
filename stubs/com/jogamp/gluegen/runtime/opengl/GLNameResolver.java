/*
 * Stand-in for the outside runtime's GLNameResolver. It normalizes GL function names by their
 * extension suffixes and lists the suffixed variants of a name, in the order they are tried.
 */
package com.jogamp.gluegen.runtime.opengl;

public class GLNameResolver {
  // Suffixes dropped by normalizeARB.
  private static final String[] ARB_SUFFIXES = { "ARB", "KHR", "OES" };
  // Suffix dropped by normalizeVEN.
  private static final String EXT_SUFFIX = "EXT";
  // Vendor suffixes that stay on a name, so each vendor variant keeps its own field.
  private static final String[] VENDOR_SUFFIXES = { "ANGLE", "APPLE", "IMG", "NV", "AMD", "QCOM" };
  // All suffixes in the order the permutations append them.
  private static final String[] SUFFIXES =
    { "ARB", "KHR", "OES", "EXT", "ANGLE", "APPLE", "IMG", "NV", "AMD", "QCOM" };

  // Drops a trailing ARB, KHR or OES; any other name comes back unchanged.
  public static String normalizeARB(final String name, final boolean isFunction) {
    for (final String suffix : ARB_SUFFIXES) {
      if (name.endsWith(suffix)) {
        return name.substring(0, name.length() - suffix.length());
      }
    }
    return name;
  }

  // Drops a trailing EXT; a name with a vendor suffix comes back unchanged.
  public static String normalizeVEN(final String name, final boolean isFunction) {
    if (name.endsWith(EXT_SUFFIX)) {
      return name.substring(0, name.length() - EXT_SUFFIX.length());
    }
    return name;
  }

  // Returns 1 for a name that already ends in a vendor suffix, else 1 plus the number of suffixes.
  public static int getFuncNamePermutationNumber(final String name) {
    for (final String suffix : VENDOR_SUFFIXES) {
      if (name.endsWith(suffix)) {
        return 1;
      }
    }
    return 1 + SUFFIXES.length;
  }

  // Returns the name itself for i = 0, else the name with the i-th suffix appended.
  public static String getFuncNamePermutation(final String name, final int i) {
    return 0 == i ? name : name + SUFFIXES[i - 1];
  }
}
