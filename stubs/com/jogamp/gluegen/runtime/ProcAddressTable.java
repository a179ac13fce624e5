/*
 * Stand-in for the outside runtime's ProcAddressTable base class. It keeps the resolver handed to
 * it and leaves the lookup of an address by function name to the subclass.
 */
package com.jogamp.gluegen.runtime;

public abstract class ProcAddressTable {
  // The resolver given to the second constructor, or null when none was given.
  protected final FunctionAddressResolver resolver;

  public ProcAddressTable() {
    this(null);
  }

  public ProcAddressTable(final FunctionAddressResolver resolver) {
    this.resolver = resolver;
  }

  // Returns the address stored for the named function.
  public abstract long getAddressFor(String functionName);
}
