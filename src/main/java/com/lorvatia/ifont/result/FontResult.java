/*
 * Result carrying one TypefaceFont and a status code; the font reference cannot be reassigned.
 */
package com.lorvatia.ifont.result;

import com.lorvatia.ifont.beans.TypefaceFont;

public class FontResult extends Result{
    public final TypefaceFont font;
    public FontResult(TypefaceFont font, int code){
        this.font = font;
        this.code = code;
    }
}
