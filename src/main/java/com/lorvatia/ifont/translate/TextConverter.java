/*
 * Turns a word into display text according to a language held by a shared singleton. convert maps
 * the language to a numeric type, normalizeType may adjust it, and getConverter returns a cached
 * converter for that type or a shared pass-through one. Only the Chinese type reaches
 * DictionaryConverter, which looks words up in TokenDictionary.
 */
package com.lorvatia.ifont.translate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class TextConverter {

    private static final String CHINESE_LANGUAGE = Locale.CHINESE.getLanguage()
            .toLowerCase();
    private static final String JAPANESE_LANGUAGE = Locale.JAPANESE.getLanguage()
            .toLowerCase();
    private static final String KOREAN_LANGUAGE = Locale.KOREAN.getLanguage()
            .toLowerCase();
    private static TextConverter instance;
    private HashMap<Integer, PassThroughConverter> converters = new HashMap<Integer, PassThroughConverter>();
    private PassThroughConverter defaultConverter = new PassThroughConverter();
    private String language;

    /**
     * Starts in Chinese, so convert uses the dictionary until setLanguage picks another language.
     */
    private TextConverter() {
        this.setLanguage(Locale.CHINESE);
    }

    /**
     * A null locale falls back to the device's default language at the moment of the call.
     */
    public void setLanguage(Locale locale) {
        if (locale == null) {
            this.language = Locale.getDefault().getLanguage().toLowerCase();
        } else {
            this.language = locale.getLanguage().toLowerCase();
        }
    }

    /**
     * Chinese, Japanese and Korean give types 3, 4 and 5, and any other language gives 0. For
     * example, Japanese yields 4, which has no dedicated converter, so the word comes back
     * unchanged.
     */
    public String convert(String word) {
        int type = 0;
        if (CHINESE_LANGUAGE.equals(this.language)) {
            type = 3;
        } else if (JAPANESE_LANGUAGE.equals(this.language)) {
            type = 4;
        } else if (KOREAN_LANGUAGE.equals(this.language)) {
            type = 5;
        }

        return this.resolveConverter(type).convert(word);
    }

    /**
     * Synchronized because the cache map is shared through the singleton. Only type 3 creates and
     * stores a converter. Every other type gets defaultConverter without caching, so each later
     * lookup for it misses again.
     */
    private synchronized PassThroughConverter getConverter(Integer type) {
        PassThroughConverter c = this.converters.get(type);
        if (c == null) {
            switch (type) {
                case 3:
                    c = new DictionaryConverter();
                    this.converters.put(type, c);
                    break;
            }
        }

        if (c == null) {
            c = defaultConverter;
        }

        return c;
    }

    private PassThroughConverter resolveConverter(Integer type) {
        return this.getConverter(this.normalizeType(type));
    }

    public static synchronized TextConverter getInstance() {
        if (instance == null) {
            instance = new TextConverter();
        }

        return instance;
    }

    /**
     * Only type 2 changes: it becomes 3 unless the language is Japanese or Korean. All other types
     * are returned as given.
     */
    private int normalizeType(int type) {
        switch (type) {
            case 2:
                if (!(JAPANESE_LANGUAGE.equals(this.language))
                        && !(KOREAN_LANGUAGE.equals(this.language))) {
                    return 3;
                }
                break;
        }

        return type;
    }

    public class PassThroughConverter {

        public String convert(String word) {
            return word;
        }

        public String convertWords(String word) {
            return word;
        }
    }

    /**
     * convert keeps only the first token, while convertWords renders every token. Both return the
     * word unchanged when TokenDictionary finds no tokens.
     */
    private class DictionaryConverter extends PassThroughConverter {

        @Override
        public String convert(String word) {
            ArrayList<TokenDictionary.Token> entries = TokenDictionary
                    .getInstance().tokenize(word);

            if (entries != null && entries.size() > 0) {
                StringBuilder sb = new StringBuilder();
                TokenDictionary.Token entry = entries.get(0);

                // A token of type 2 shows its target; a token of any other type shows its source.
                if (2 == entry.type) {
                    sb.append(entry.target);
                } else {
                    sb.append(entry.source);
                }
                return sb.toString();
            } else {
                return super.convertWords(word);
            }

        }

        @Override
        public String convertWords(String word) {
            ArrayList<TokenDictionary.Token> entries = TokenDictionary
                    .getInstance().tokenize(word);

            if (entries != null && entries.size() > 0) {
                StringBuilder sb = new StringBuilder();
                // Tokens are joined by single spaces, and a type 2 token contributes its target
                // and then its source. For example, tokens (type 2, target T, source S) and (type
                // 1, source U) give "T S U".
                for (TokenDictionary.Token entry : entries) {

                    if (2 == entry.type) {
                        if (sb.length() > 0) {
                            sb.append(' ');
                        }
                        sb.append(entry.target);
                        sb.append(' ');
                        sb.append(entry.source);
                    } else {
                        if (sb.length() > 0) {
                            sb.append(' ');
                        }
                        sb.append(entry.source);
                    }
                }

                return sb.toString();
            } else {
                return super.convertWords(word);
            }
        }

    }

}
