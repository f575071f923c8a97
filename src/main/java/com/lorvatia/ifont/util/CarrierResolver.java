/*
 * Maps the subscriber ID from TelephonyManager to a Carrier region by matching its leading digits,
 * checking the listed 460 prefixes before the three-digit ones.
 */
package com.lorvatia.ifont.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CarrierResolver {
    public static String getImsi(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSubscriberId returns null when no ID is available, which detectCarrier turns into
        // UNKNOW.
        return telephonyManager.getSubscriberId();
    }

    public static Carrier detectCarrier(Context context) {
        String imsi = getImsi(context);
        // Prefix tests run in order. An ID starting 460 but with none of the listed five-digit
        // prefixes, e.g. 46011, falls through to OTHERS, while 45400 gives HONGKONG.
        if (imsi != null) {

            if (imsi.startsWith("46000") || imsi.startsWith("46002")
                    || imsi.startsWith("46007")) {
                return Carrier.CHINA;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                return Carrier.CHINA;
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                return Carrier.CHINA;
            } else if (imsi.startsWith("46020")) {
                return Carrier.CHINA;
            } else if (imsi.startsWith("454")) {
                return Carrier.HONGKONG;
            } else if (imsi.startsWith("455")) {
                return Carrier.MACAU;
            } else if (imsi.startsWith("466")) {
                return Carrier.TAIWAN;
            } else if (imsi.startsWith("440")) {
                return Carrier.JAPAN;
            } else if (imsi.startsWith("450")) {
                return Carrier.KOREA;
            } else if (imsi.startsWith("250")) {
                return Carrier.RUSSIAN;
            } else if (imsi.startsWith("452")) {
                return Carrier.VIETNAM;
            } else if (imsi.startsWith("414")) {
                return Carrier.MYANMAR;
            } else {
                return Carrier.OTHERS;
            }
        } else {
            return Carrier.UNKNOW;
        }
    }

    /**
     * OTHERS means an ID matched no prefix; UNKNOW means there was no ID.
     */
    public enum Carrier {
        CHINA, HONGKONG, MACAU, TAIWAN, JAPAN, KOREA, RUSSIAN, VIETNAM, MYANMAR, OTHERS, UNKNOW
    }
}
