/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixlevik.remotecontrol;

public class DataBindingTriggerClass {
}
