/*
 * Result carrying a message string; code stays at its default of zero.
 */
package com.lorvatia.ifont.result;

public class MessageResult extends Result{
    public final String message;
    public MessageResult(String msg){
        this.message = msg;
    }
}
