/*
 * Result carrying a text string along with the inherited status code.
 */
package com.lorvatia.ifont.result;

public class PathResult extends Result{
    public final String text;

    public PathResult(String text, int code){
        this.text = text;
        this.code = code;
    }
}
