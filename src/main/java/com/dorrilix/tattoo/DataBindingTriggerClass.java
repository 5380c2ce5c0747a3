/*
 * An empty class with no fields or methods.
 */
package com.dorrilix.tattoo;

public class DataBindingTriggerClass {
}
