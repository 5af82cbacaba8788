/*
 * Empty class with no fields or methods, holding no state or behavior.
 */
package com.ixsavo.control.samsung;

public class DataBindingTriggerClass {
}
