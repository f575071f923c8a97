/*
 * Maps the app's short locale codes to string resources and JniConstants font lists, and derives a
 * code and an ordering from the device's default Locale. The codes are the app's own: cn comes
 * from country CN, tw from TW or HK, jp from language ja and kr from ko. zh is produced only by
 * getLocaleCode and is known only to getFontListForLocale, so the name lookups treat it as
 * unknown. Each lookup is a chain of equals checks, so every method needs a non-null code.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;

import com.lorvatia.ifont.jni.JniConstants;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleUtil {
    /**
     * Unknown codes, zh among them, come back unchanged; for example "de" returns "de". The
     * sibling name lookups return an empty string instead.
     */
    public static String getLocaleFullName(Context context, String str) {
        if (str.equals("en")) {
            return context.getString(R.string.locale_full_en);
        }
        if (str.equals("cn")) {
            return context.getString(R.string.locale_full_cn);
        }
        if (str.equals("tw")) {
            return context.getString(R.string.locale_full_tw);
        }
        if (str.equals("jp")) {
            return context.getString(R.string.locale_full_jp);
        }
        if (str.equals("kr")) {
            return context.getString(R.string.locale_full_kr);
        }
        if (str.equals("ar")) {
            return context.getString(R.string.locale_full_ar);
        }
        if (str.equals("ru")) {
            return context.getString(R.string.locale_full_ru);
        }
        if (str.equals("fr")) {
            return context.getString(R.string.locale_full_fr);
        }
        if (str.equals("es")) {
            return context.getString(R.string.locale_full_es);
        }
        if (str.equals("vi")) {
            return context.getString(R.string.locale_full_vi);
        }
        if (str.equals("my")) {
            return context.getString(R.string.locale_full_my);
        }
        return str.equals("ti") ? context.getString(R.string.locale_full_ti) : str;
    }

    /**
     * Lists zh instead of cn and tw, so it differs from the code set used by the name lookups and
     * by getDefaultLocaleOrder.
     */
    public static ArrayList<String> getSupportedLocales() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("zh");
        arrayList.add("en");
        arrayList.add("kr");
        arrayList.add("jp");
        arrayList.add("ti");
        arrayList.add("vi");
        arrayList.add("my");
        arrayList.add("ar");
        arrayList.add("ru");
        arrayList.add("fr");
        arrayList.add("es");
        return arrayList;
    }

    /**
     * The only lookup that handles zh as well as cn and tw. Each code delegates to its
     * JniConstants list.
     */
    public static ArrayList<String> getFontListForLocale(String str) {
        // Returned only when no code matches, so unknown codes get a new empty list.
        ArrayList<String> arrayList = new ArrayList();
        if (str.equals("en")) {
            return JniConstants.getEnFontList();
        }
        if (str.equals("zh")) {
            return JniConstants.getZhFontList();
        }
        if (str.equals("cn")) {
            return JniConstants.getCnFontList();
        }
        if (str.equals("tw")) {
            return JniConstants.getTwFontList();
        }
        if (str.equals("jp")) {
            return JniConstants.getJpFontList();
        }
        if (str.equals("kr")) {
            return JniConstants.getKrFontList();
        }
        if (str.equals("ar")) {
            return JniConstants.getArFontList();
        }
        if (str.equals("ru")) {
            return JniConstants.getRuFontList();
        }
        if (str.equals("fr")) {
            return JniConstants.getFrFontList();
        }
        if (str.equals("es")) {
            return JniConstants.getEsFontList();
        }
        if (str.equals("vi")) {
            return JniConstants.getViFontList();
        }
        if (str.equals("my")) {
            return JniConstants.getMyFontList();
        }
        if (str.equals("ti")) {
            return JniConstants.getTiFontList();
        }
        return arrayList;
    }

    /**
     * Unknown codes, including zh, map to an empty string rather than to the code itself.
     */
    public static String getFontDisplayName(Context context, String str) {
        if (str.equals("en")) {
            return context.getString(R.string.font_display_en);
        }
        if (str.equals("cn")) {
            return context.getString(R.string.font_display_cn);
        }
        if (str.equals("tw")) {
            return context.getString(R.string.font_display_tw);
        }
        if (str.equals("jp")) {
            return context.getString(R.string.font_display_jp);
        }
        if (str.equals("kr")) {
            return context.getString(R.string.font_display_kr);
        }
        if (str.equals("ar")) {
            return context.getString(R.string.font_display_ar);
        }
        if (str.equals("ru")) {
            return context.getString(R.string.font_display_ru);
        }
        if (str.equals("fr")) {
            return context.getString(R.string.font_display_fr);
        }
        if (str.equals("es")) {
            return context.getString(R.string.font_display_es);
        }
        if (str.equals("vi")) {
            return context.getString(R.string.font_display_vi);
        }
        if (str.equals("my")) {
            return context.getString(R.string.font_display_my);
        }
        return str.equals("ti") ? context.getString(R.string.font_display_ti) : "";
    }

    /**
     * Returns all twelve display codes without zh, with the device's own code first. Country is
     * tested before language, so en_CN still starts with cn, and zh_TW or zh_HK starts with tw.
     * Example: fr_CA gives fr, en, es, ar, ru, vi, my, cn, tw, kr, jp, ti.
     */
    public static ArrayList<String> getDefaultLocaleOrder() {
        ArrayList<String> arrayList = new ArrayList();
        Locale locale = Locale.getDefault();
        if (locale.getCountry().equals("CN")) {
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("en");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("fr");
            arrayList.add("es");
        } else if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {
            arrayList.add("tw");
            arrayList.add("cn");
            arrayList.add("en");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("fr");
            arrayList.add("es");
        } else if (locale.getLanguage().equals("zh")) {
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("en");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("fr");
            arrayList.add("es");
        } else if (locale.getLanguage().equals("ja")) {
            arrayList.add("jp");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("en");
            arrayList.add("kr");
            arrayList.add("ti");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("fr");
            arrayList.add("es");
        } else if (locale.getLanguage().equals("ko")) {
            arrayList.add("kr");
            arrayList.add("en");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("jp");
            arrayList.add("ti");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("fr");
            arrayList.add("es");
        } else if (locale.getLanguage().equals("ar")) {
            arrayList.add("ar");
            arrayList.add("en");
            arrayList.add("fr");
            arrayList.add("es");
            arrayList.add("ru");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        } else if (locale.getLanguage().equals("ru")) {
            arrayList.add("ru");
            arrayList.add("en");
            arrayList.add("fr");
            arrayList.add("es");
            arrayList.add("ar");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        } else if (locale.getLanguage().equals("fr")) {
            arrayList.add("fr");
            arrayList.add("en");
            arrayList.add("es");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        } else if (locale.getLanguage().equals("es")) {
            arrayList.add("es");
            arrayList.add("en");
            arrayList.add("fr");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        } else if (locale.getLanguage().equals("vi")) {
            arrayList.add("vi");
            arrayList.add("en");
            arrayList.add("fr");
            arrayList.add("es");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("my");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        } else if (locale.getLanguage().equals("my")) {
            arrayList.add("my");
            arrayList.add("en");
            arrayList.add("fr");
            arrayList.add("es");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("vi");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        } else if (locale.getLanguage().equals("ti")) {
            arrayList.add("ti");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("en");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("fr");
            arrayList.add("es");
        } else {
            arrayList.add("en");
            arrayList.add("fr");
            arrayList.add("es");
            arrayList.add("ar");
            arrayList.add("ru");
            arrayList.add("vi");
            arrayList.add("my");
            arrayList.add("cn");
            arrayList.add("tw");
            arrayList.add("kr");
            arrayList.add("jp");
            arrayList.add("ti");
        }
        return arrayList;
    }

    /**
     * Uses the same country-before-language precedence as getDefaultLocaleOrder. The difference is
     * that a zh locale outside CN, TW and HK returns zh rather than cn. Examples: zh_SG gives zh,
     * ko_KR gives kr, de_DE gives en.
     */
    public static String getLocaleCode() {
        Locale locale = Locale.getDefault();
        if (locale.getCountry().equals("CN")) {
            return "cn";
        }
        if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {
            return "tw";
        }
        if (locale.getLanguage().equals("zh")) {
            return "zh";
        }
        if (locale.getLanguage().equals("ja")) {
            return "jp";
        }
        if (locale.getLanguage().equals("ko")) {
            return "kr";
        }
        if (locale.getLanguage().equals("ar")) {
            return "ar";
        }
        if (locale.getLanguage().equals("ru")) {
            return "ru";
        }
        if (locale.getLanguage().equals("fr")) {
            return "fr";
        }
        if (locale.getLanguage().equals("es")) {
            return "es";
        }
        if (locale.getLanguage().equals("vi")) {
            return "vi";
        }
        if (locale.getLanguage().equals("my")) {
            return "my";
        }
        if (locale.getLanguage().equals("ti")) {
            return "ti";
        }
        return "en";
    }

    /**
     * Like getFontDisplayName, unknown codes, zh included, yield an empty string.
     */
    public static String getLocaleName(Context context, String str) {
        if (str.equals("en")) {
            return context.getString(R.string.locale_en);
        }
        if (str.equals("cn")) {
            return context.getString(R.string.locale_cn);
        }
        if (str.equals("tw")) {
            return context.getString(R.string.locale_tw);
        }
        if (str.equals("jp")) {
            return context.getString(R.string.locale_jp);
        }
        if (str.equals("kr")) {
            return context.getString(R.string.locale_kr);
        }
        if (str.equals("ar")) {
            return context.getString(R.string.locale_ar);
        }
        if (str.equals("ru")) {
            return context.getString(R.string.locale_ru);
        }
        if (str.equals("fr")) {
            return context.getString(R.string.locale_fr);
        }
        if (str.equals("es")) {
            return context.getString(R.string.locale_es);
        }
        if (str.equals("vi")) {
            return context.getString(R.string.locale_vi);
        }
        if (str.equals("my")) {
            return context.getString(R.string.locale_my);
        }
        return str.equals("ti") ? context.getString(R.string.locale_ti) : "";
    }
}
