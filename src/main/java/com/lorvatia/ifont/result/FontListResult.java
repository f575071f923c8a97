/*
 * Result for a font list tied to key; the two-argument constructor leaves fonts null, so readers
 * must check it before use.
 */
package com.lorvatia.ifont.result;

import com.lorvatia.ifont.beans.TypefaceFont;

import java.util.List;

public class FontListResult extends Result{
    public final String key;
    public List<TypefaceFont> fonts;

    public FontListResult(String key, int code){
        this.key = key;
        this.code = code;
    }
    public FontListResult(String key,int code, List<TypefaceFont> fonts){
        this.key = key;
        this.code = code;
        this.fonts = fonts;
    }
}
