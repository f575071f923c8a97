/*
 * One piece of a tokenized text: type 1 a run of Latin letters and digits, 2 one Chinese character
 * with its pinyin as target, 3 any other character; source is the original text.
 */
package com.lorvatia.ifont.language;

class Token {
    static final int LATIN = 1;
    static final int PINYIN = 2;
    static final int UNKNOWN = 3;

    final int type;
    final String source;
    final String target;

    Token(int type, String source, String target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }
}
