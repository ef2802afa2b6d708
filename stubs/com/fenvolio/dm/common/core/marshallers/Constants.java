// Stand-in for the platform marshalling's core constants, which can't be had here.
package com.fenvolio.dm.common.core.marshallers;

/**
 * Core marshalling constants; the project reads none of them.
 */
public interface Constants {
}
