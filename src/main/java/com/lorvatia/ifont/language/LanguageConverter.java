/*
 * Picks a text converter from the current language code and runs input through it. A lazily
 * created singleton holds the language, set from a Locale and starting as Chinese, and convert
 * maps it to a type number (3 Chinese, 4 Japanese, 5 Korean, 0 otherwise) that passes through
 * normalizeType and then getConverter. Only type 3 has its own converter, a ChineseConverter
 * cached per type; every other type falls back to the shared BaseConverter, which returns input
 * unchanged.
 */
package com.lorvatia.ifont.language;

import java.util.HashMap;
import java.util.Locale;

public class LanguageConverter {

    private String language;
    private BaseConverter baseConverter;
    /**
     * Cache of built converters keyed by type; only getConverter fills it, and only while holding
     * the instance lock.
     */
    private HashMap<Integer, BaseConverter> converters = new HashMap<Integer, BaseConverter>();
    private static LanguageConverter instance;
    /**
     * Lowercased codes so equals matches language, which setLanguage also lowercases.
     */
    private static final String chineseLanguage = Locale.CHINESE.getLanguage().toLowerCase();
    private static final String japaneseLanguage = Locale.JAPANESE.getLanguage().toLowerCase();
    private static final String koreanLanguage = Locale.KOREAN.getLanguage().toLowerCase();

    private LanguageConverter() {
        baseConverter = new BaseConverter(this);
        setLanguage(Locale.CHINESE);
    }

    /**
     * Only the value 2 is ever changed; for example, with language "zh" a type of 2 becomes 3,
     * while with "ja" it stays 2.
     */
    private int normalizeType(int type) {
        // type 2 is only kept for Japanese and Korean, otherwise the Chinese converter is used
        if (type == 2) {
            if (japaneseLanguage.equals(language) || koreanLanguage.equals(language)) {
                return type;
            }

            return 3;
        }
        return type;
    }

    /**
     * Synchronized so two threads calling at first use cannot build two instances.
     */
    public static synchronized LanguageConverter getInstance() {
        if (instance == null) {
            instance = new LanguageConverter();
        }

        return instance;
    }

    private synchronized BaseConverter getConverter(Integer type) {
        BaseConverter converter = converters.get(type);
        if (converter != null)
            return converter;

        // Only type 3 creates and caches a converter; a type such as 4 stores nothing and gets
        // baseConverter on every call.
        switch (type) {
            case 3:
                converter = new ChineseConverter(this);
                converters.put(type, converter);
                break;
        }

        return (converter != null) ? converter : baseConverter;
    }

    private BaseConverter resolveConverter(Integer type) {
        return getConverter(normalizeType(type));
    }

    /**
     * For example, language "ja" gives type 4, normalizeType keeps 4, and BaseConverter returns
     * the input as is; "zh" gives 3 and the cached ChineseConverter.
     */
    public String convert(String input) {
        int type = 0;

        // select language
        if (chineseLanguage.equals(language))
            type = 3;
        else if (japaneseLanguage.equals(language))
            type = 4;
        else if (koreanLanguage.equals(language))
            type = 5;

        BaseConverter t = resolveConverter(type);
        return t.convert(input);
    }

    /**
     * A null locale falls back to the device default; since convert picks its converter on each
     * call, a change applies to the next conversion.
     */
    public void setLanguage(Locale locale) {
        if (locale == null)
            language = Locale.getDefault().getLanguage().toLowerCase();
        else
            language = locale.getLanguage().toLowerCase();
    }
}
