/*
 * Identity converter: both methods return the input unchanged, and it serves every language type
 * without its own converter.
 */
package com.lorvatia.ifont.language;

public class BaseConverter {

    final LanguageConverter owner;

    public BaseConverter(LanguageConverter owner) {
        this.owner = owner;
    }

    public String convert(String input) {
        return input;
    }

    public String convertAll(String input) {
        return input;
    }
}
