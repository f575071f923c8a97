/*
 * Base for the result types, holding an integer code that most subclasses set in their
 * constructors.
 */
package com.lorvatia.ifont.result;

public class Result {
    public int code;
}
