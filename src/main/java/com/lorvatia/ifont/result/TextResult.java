/*
 * Result carrying a text string along with the inherited status code.
 */
package com.lorvatia.ifont.result;

public class TextResult extends Result{
    public final String text;

    public TextResult(String text, int code){
        this.text = text;
        this.code = code;
    }
}
