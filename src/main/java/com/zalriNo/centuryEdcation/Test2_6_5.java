/*
 * Holds one empty test method that takes no arguments and does nothing.
 */
package com.zalriNo.centuryEdcation;

public class Test2_6_5 {
    public void test(){
    }


}
