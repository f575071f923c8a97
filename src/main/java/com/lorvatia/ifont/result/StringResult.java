/*
 * Result carrying a text string along with the inherited status code.
 */
package com.lorvatia.ifont.result;

public class StringResult extends Result{
    public final String text;

    public StringResult(String text, int code){
        this.text = text;
        this.code = code;
    }
}
