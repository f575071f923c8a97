/*
 * Splits a text into tokens for sorting: runs of Latin letters and digits, single Chinese
 * characters spelled in upper-case pinyin (through the platform's Han-Latin transliterator), and
 * single other characters.
 */
package com.lorvatia.ifont.language;

import android.icu.text.Transliterator;

import java.util.ArrayList;

class Tokenizer {

    private static Tokenizer instance;
    private final Transliterator pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");

    static synchronized Tokenizer getInstance() {
        if (instance == null) {
            instance = new Tokenizer();
        }
        return instance;
    }

    ArrayList<Token> tokenize(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String source = String.valueOf(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                tokens.add(new Token(Token.PINYIN, source, pinyin.transliterate(source)));
            } else if (!Character.isWhitespace(c)) {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }
}
