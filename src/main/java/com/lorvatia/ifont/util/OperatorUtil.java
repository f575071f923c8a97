/*
 * Maps the SIM's IMSI prefix to an Operator region with plain startsWith checks, taking the first
 * match.
 */
package com.lorvatia.ifont.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lorvatia.ifont.IFontApplication;

public class OperatorUtil {
	public static Operator getCurrentOperator(){
		return getOperator(IFontApplication.getInstance());
	}

	public static String getSubscriberId2(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the READ_PHONE_STATE permission, and it may return null when no subscriber id is
		// available.
		return telephonyManager.getSubscriberId();
	}

	public static Operator getOperator(Context context) {
		Operator operator = Operator.UNKNOW;
		String IMSI = getSubscriberId2(context);
		// A null IMSI leaves UNKNOW, and a non-null id that matches no prefix becomes OTHERS.
		if (IMSI != null) {
			// All four China branches yield the same value. For example, an id starting 46002
			// gives CHINA, 454 gives HONGKONG and 262 gives OTHERS; no two prefixes overlap, so
			// branch order does not change results.
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
					|| IMSI.startsWith("46007")) {
				operator = Operator.CHINA;
			} else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
				operator = Operator.CHINA;
			} else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")) {
				operator = Operator.CHINA;
			} else if (IMSI.startsWith("46020")) {
				operator = Operator.CHINA;
			} else if (IMSI.startsWith("454")) {
				operator = Operator.HONGKONG;
			} else if (IMSI.startsWith("455")) {
				operator = Operator.MACAU;
			} else if (IMSI.startsWith("466")) {//台湾地区
				operator = Operator.TAIWAN;
			} else if (IMSI.startsWith("440")) {//日本
				operator = Operator.JAPAN;
			} else if (IMSI.startsWith("450")) {//韩国
				operator = Operator.KOREA;
			} else if (IMSI.startsWith("250")) {//俄罗斯
				operator = Operator.RUSSIAN;
			} else if (IMSI.startsWith("452")) {//越南
				operator = Operator.VIETNAM;
			} else if (IMSI.startsWith("414")) {//缅甸
				operator = Operator.MYANMAR;
			} else {
				operator = Operator.OTHERS;
			}
		}
        
		return operator;
	}
}
