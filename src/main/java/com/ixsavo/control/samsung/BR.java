/*
 * Defines a single binding id, _all, equal to zero, which the mapper names.
 */
package com.ixsavo.control.samsung;

public class BR {
  public static final int _all = 0;
}
