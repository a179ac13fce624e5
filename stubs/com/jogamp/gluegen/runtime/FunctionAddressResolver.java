/*
 * Stand-in for the outside runtime's FunctionAddressResolver interface. The table only hands a
 * resolver on to its superclass and calls nothing on it, so this declares no methods.
 */
package com.jogamp.gluegen.runtime;

public interface FunctionAddressResolver {
}
