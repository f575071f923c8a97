/*
 * Translates the app's short locale codes into font lists from JniConstants and into labels from
 * string resources, and derives an ordered list of codes from the device's default Locale. These
 * codes are the app's own and differ from ISO language codes; for example, getDefaultLocale gives
 * "jp" for language "ja" and "kr" for "ko". Every lookup calls equals on the given code, so a null
 * code throws NullPointerException.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;

import com.lorvatia.ifont.jni.JniConstants;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleUtils {
	public static ArrayList<String> getLocaleFonts(String locale) {
		// Returned only when no code matches, so an unknown code yields a new empty list.
		ArrayList<String> result = new ArrayList<String>();
		// This is the only lookup that accepts "zh" as well as "cn" and "tw"; "zh" calls
		// getChineseFonts, distinct from the calls made for "cn" and "tw".
		if(locale.equals("en"))
			return JniConstants.getEnglishFonts();
		else if(locale.equals("zh"))
			return JniConstants.getChineseFonts();
		else if(locale.equals("cn"))
			return JniConstants.getSimplifiedChineseFonts();
		else if(locale.equals("tw"))
			return JniConstants.getTraditionalChineseFonts();
		else if(locale.equals("jp"))
			return JniConstants.getJapaneseFonts();
		else if(locale.equals("kr"))
			return JniConstants.getKoreanFonts();
		else if(locale.equals("ar"))
			return JniConstants.getArabicFonts();
		else if(locale.equals("ru"))
			return JniConstants.getRussianFonts();
		else if(locale.equals("fr"))
			return JniConstants.getFrenchFonts();
		else if(locale.equals("es"))
			return JniConstants.getSpanishFonts();
		else if(locale.equals("vi"))
			return JniConstants.getVietnameseFonts();
		else if(locale.equals("my"))
			return JniConstants.getBurmeseFonts();
		else if(locale.equals("ti"))
			return JniConstants.getTigrinyaFonts();
		else if(locale.equals("ug"))
			return JniConstants.getUyghurFonts();
			
			
		return result;
	}
	/**
	 * Has no "zh" branch; the final return hands back the code itself, so "zh" or any unknown code
	 * is shown as it is.
	 */
	public static String getLocaleFullName(Context mContext, String locale) {
		if(locale.equals("en"))
			return mContext.getString(R.string.locale_full_en);
		else if(locale.equals("cn"))
			return mContext.getString(R.string.locale_full_cn);
		else if(locale.equals("tw"))
			return mContext.getString(R.string.locale_full_tw);
		else if(locale.equals("jp"))
			return mContext.getString(R.string.locale_full_jp);
		else if(locale.equals("kr"))
			return mContext.getString(R.string.locale_full_kr);
		else if(locale.equals("ar"))
			return mContext.getString(R.string.locale_full_ar);
		else if(locale.equals("ru"))
			return mContext.getString(R.string.locale_full_ru);
		else if(locale.equals("fr"))
			return mContext.getString(R.string.locale_full_fr);
		else if(locale.equals("es"))
			return mContext.getString(R.string.locale_full_es);
		else if(locale.equals("vi"))
			return mContext.getString(R.string.locale_full_vi);
		else if(locale.equals("my"))
			return mContext.getString(R.string.locale_full_my);
		else if(locale.equals("ti"))
			return mContext.getString(R.string.locale_full_ti);
		else if(locale.equals("ug"))
			return mContext.getString(R.string.locale_full_ug);
		return locale;
	}
	/**
	 * Unknown codes, including "zh", give an empty string rather than the code.
	 */
	public static String getFontDisplayName(Context mContext, String locale) {
		if(locale.equals("en"))
			return mContext.getString(R.string.font_display_en);
		else if(locale.equals("cn"))
			return mContext.getString(R.string.font_display_cn);
		else if(locale.equals("tw"))
			return mContext.getString(R.string.font_display_tw);
		else if(locale.equals("jp"))
			return mContext.getString(R.string.font_display_jp);
		else if(locale.equals("kr"))
			return mContext.getString(R.string.font_display_kr);
		else if(locale.equals("ar"))
			return mContext.getString(R.string.font_display_ar);
		else if(locale.equals("ru"))
			return mContext.getString(R.string.font_display_ru);
		else if(locale.equals("fr"))
			return mContext.getString(R.string.font_display_fr);
		else if(locale.equals("es"))
			return mContext.getString(R.string.font_display_es);
		else if(locale.equals("vi"))
			return mContext.getString(R.string.font_display_vi);
		else if(locale.equals("my"))
			return mContext.getString(R.string.font_display_my);
		else if(locale.equals("ti"))
			return mContext.getString(R.string.font_display_ti);
		else if(locale.equals("ug"))
			return mContext.getString(R.string.font_display_ug);
		else
			return "";
	}
	/**
	 * Covers the same code set as getFontDisplayName, with an empty string for anything else.
	 */
	public static String getLocaleName(Context mContext, String locale) {
		if(locale.equals("en"))
			return mContext.getString(R.string.locale_en);
		else if(locale.equals("cn"))
			return mContext.getString(R.string.locale_cn);
		else if(locale.equals("tw"))
			return mContext.getString(R.string.locale_tw);
		else if(locale.equals("jp"))
			return mContext.getString(R.string.locale_jp);
		else if(locale.equals("kr"))
			return mContext.getString(R.string.locale_kr);
		else if(locale.equals("ar"))
			return mContext.getString(R.string.locale_ar);
		else if(locale.equals("ru"))
			return mContext.getString(R.string.locale_ru);
		else if(locale.equals("fr"))
			return mContext.getString(R.string.locale_fr);
		else if(locale.equals("es"))
			return mContext.getString(R.string.locale_es);
		else if(locale.equals("vi"))
			return mContext.getString(R.string.locale_vi);
		else if(locale.equals("my"))
			return mContext.getString(R.string.locale_my);
		else if(locale.equals("ti"))
			return mContext.getString(R.string.locale_ti);
		else if(locale.equals("ug"))
			return mContext.getString(R.string.locale_ug);
		else
			return "";
	}
	/**
	 * Returns a fresh list of 12 codes that uses the single "zh" code for Chinese, unlike
	 * getDefaultLocales, which lists "cn" and "tw" and never "zh".
	 */
	public static ArrayList<String> getSupportedLocales() {
    	ArrayList<String> langs = new ArrayList<String >();
    	langs.add("zh");
    	langs.add("en");
		langs.add("kr");
		langs.add("jp");
		langs.add("ti");
		langs.add("vi");
		langs.add("my");
		langs.add("ar");
		langs.add("ru");
		langs.add("fr");
		langs.add("es");
		langs.add("ug");

		return langs;
	}
		/**
		 * Every branch adds the same 13 codes (cn, tw, en, kr, jp, ti, vi, my, ar, ru, fr, es and
		 * ug), each once; only the order changes. Country is tested before language, so en_CN
		 * takes the Chinese order and en_HK the Taiwan one.
		 */
		public static ArrayList<String> getDefaultLocales() {
    	ArrayList<String> langs = new ArrayList<String >();
    	Locale locale = Locale.getDefault();
    	if(locale.getCountry().equals("CN")){
    		// Simplified Chinese first, then traditional, then English and the East Asian codes.
    		langs.add("cn");
    		langs.add("tw");
    		langs.add("en");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
			langs.add("ug");
		}
		else if(locale.getCountry().equals("TW") || locale.getCountry().equals("HK")){
    		// Hong Kong shares the Taiwan order, with tw before cn.
    		langs.add("tw");
    		langs.add("cn");
    		langs.add("en");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
			langs.add("ug");

		}
    	else if(locale.getLanguage().equals("zh")){
    		// Reached for Chinese with a country other than CN, TW or HK, such as zh_SG, and uses
    		// the same order as the CN branch.
    		langs.add("cn");
    		langs.add("tw");
    		langs.add("en");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
			langs.add("ug");

		}
    	else if(locale.getLanguage().equals("ja")) {
    		// Japanese first, then both Chinese codes ahead of English.
    		langs.add("jp");
    		langs.add("cn");
    		langs.add("tw");
    		langs.add("en");
			langs.add("kr");
			langs.add("ti");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
			langs.add("ug");

		}
    	else if(locale.getLanguage().equals("ko")) {
    		// Korean puts English second, before the Chinese codes and jp.
    		langs.add("kr");
    		langs.add("en");
    		langs.add("cn");
			    		langs.add("tw");
			    		langs.add("jp");
			langs.add("ti");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
			langs.add("ug");

		}
		else if(locale.getLanguage().equals("ar")) {
    		// Arabic first and English second, then the other European codes before vi, my and the
    		// East Asian codes; the ru, fr, es, vi and my branches follow the same pattern.
    		langs.add("ar");
    		langs.add("en");
			langs.add("fr");
			langs.add("es");
			langs.add("ru");
			langs.add("vi");
			langs.add("my");
			langs.add("cn");
    		langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");
		}
		else if(locale.getLanguage().equals("ru")) {
    		// Russian first; ar moves to fifth place.
    		langs.add("ru");
    		langs.add("en");
			langs.add("fr");
			langs.add("es");
			langs.add("ar");
			langs.add("vi");
			langs.add("my");
			langs.add("cn");
    		langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");
		}
		else if(locale.getLanguage().equals("fr")) {
    		// French first, with es third.
    		langs.add("fr");
    		langs.add("en");
			langs.add("es");
			langs.add("ar");
			langs.add("ru");
			langs.add("vi");
			langs.add("my");
			langs.add("cn");
    		langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");
		}
		else if(locale.getLanguage().equals("es")) {
    		// Spanish first, with fr third.
    		langs.add("es");
    		langs.add("en");
			langs.add("fr");
			langs.add("ar");
			langs.add("ru");
			langs.add("vi");
			langs.add("my");
			langs.add("cn");
    		langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");
		}
		else if(locale.getLanguage().equals("vi")) {
    		// Vietnamese first, so my follows ru.
    		langs.add("vi");
    		langs.add("en");
			langs.add("fr");
			langs.add("es");
			langs.add("ar");
			langs.add("ru");
			langs.add("my");
			langs.add("cn");
    		langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");
		}
    	else if(locale.getLanguage().equals("my")) {
    		// Burmese first, so vi follows ru.
    		langs.add("my");
    		langs.add("en");
			langs.add("fr");
			langs.add("es");
			langs.add("ar");
			langs.add("ru");
			langs.add("vi");
			langs.add("cn");
	    	langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");
		}
		else if(locale.getLanguage().equals("ti")) {
    		// Tigrinya first, followed by the CN order without ti.
    		langs.add("ti");
    		langs.add("cn");
    		langs.add("tw");
    		langs.add("en");
			langs.add("kr");
			langs.add("jp");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
			langs.add("ug");

		}
		else if(locale.getLanguage().equals("ug")) {
    		// Uyghur first, then the CN order without ug, so es comes last.
    		langs.add("ug");
    		langs.add("cn");
    		langs.add("tw");
    		langs.add("en");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("vi");
			langs.add("my");
			langs.add("ar");
			langs.add("ru");
			langs.add("fr");
			langs.add("es");
		}
		else{
    		// Any other language, English included, starts with en, followed by fr, es, ar and ru.
    		langs.add("en");
			langs.add("fr");
			langs.add("es");
			langs.add("ar");
			langs.add("ru");
			langs.add("vi");
			langs.add("my");
			langs.add("cn");
    		langs.add("tw");
			langs.add("kr");
			langs.add("jp");
			langs.add("ti");
			langs.add("ug");

		}
    	return langs;
    }
	/**
	 * Picks one code from the device Locale with the same country-before-language checks as
	 * getDefaultLocales, defaulting to "en". Unlike that method, Chinese outside CN, TW and HK
	 * gives "zh": zh_SG returns "zh", while getDefaultLocales puts "cn" first. For example, ja_JP
	 * gives "jp" and en_HK gives "tw".
	 */
	public static String getDefaultLocale() {
    	Locale locale = Locale.getDefault();
    	String result = "en";
    	if(locale.getCountry().equals("CN"))
    		result = "cn";
		else if(locale.getCountry().equals("TW") || locale.getCountry().equals("HK"))
    		result = "tw";
    	else if(locale.getLanguage().equals("zh"))
    		result = "zh";
    	else if(locale.getLanguage().equals("ja"))
    		result = "jp";
    	else if(locale.getLanguage().equals("ko"))
    		result = "kr";
    	else if(locale.getLanguage().equals("ar"))
    		result = "ar";
		else if(locale.getLanguage().equals("ru"))
    		result = "ru";
		else if(locale.getLanguage().equals("fr"))
    		result = "fr";
		else if(locale.getLanguage().equals("es"))
    		result = "es";
		else if(locale.getLanguage().equals("vi"))
    		result = "vi";
		else if(locale.getLanguage().equals("my"))
    		result = "my";
		else if(locale.getLanguage().equals("ti"))
    		result = "ti";
		else if(locale.getLanguage().equals("ug"))
			result = "ug";
		else
			result = "en";
    	return result;
    }
   
}
