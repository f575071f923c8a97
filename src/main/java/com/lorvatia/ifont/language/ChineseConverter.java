/*
 * Rebuilds Chinese text from the tokens the Tokenizer returns, taking a token's target where its
 * type is 2 and its source otherwise; an empty or null token list falls back to the unchanged
 * input.
 */
package com.lorvatia.ifont.language;

import java.util.ArrayList;

class ChineseConverter extends BaseConverter {

    ChineseConverter(LanguageConverter owner) {
        super(owner);
    }

    @Override
    public String convert(String input) {
        String output = null;
        ArrayList<Token> t = Tokenizer.getInstance().tokenize(input);
        if (t != null && t.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (Token pinyin : t) {
                if (2 == pinyin.type)
                    sb.append(pinyin.target);
                else
                    sb.append(pinyin.source);
            }

            output = sb.toString();
        } else {
            output = super.convertAll(input);
        }

        return output;
    }

    @Override
    public String convertAll(String input) {
        String output = null;
        ArrayList<Token> t = Tokenizer.getInstance().tokenize(input);
        if (t != null && t.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (Token pinyin : t) {
                if (2 == pinyin.type) {
                    // Separator only before later tokens, so the result has no leading space.
                    if (sb.length() > 0)
                        sb.append(' ');

                    sb.append(pinyin.target);
                    sb.append(' ');
                    sb.append(pinyin.source);
                } else {
                    if (sb.length() > 0)
                        sb.append(' ');

                    sb.append(pinyin.source);
                }
            }
            output = sb.toString();
        } else {
            output = super.convertAll(input);
        }

        return output;
    }

}
