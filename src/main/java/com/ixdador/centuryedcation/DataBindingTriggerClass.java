/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ixdador.centuryedcation;

public class DataBindingTriggerClass {

}
