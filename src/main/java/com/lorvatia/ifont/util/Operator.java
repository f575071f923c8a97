/*
 * Regions from OperatorUtil; UNKNOW means no IMSI, and OTHERS means an unmatched prefix.
 */
package com.lorvatia.ifont.util;

public enum Operator {
	CHINA, HONGKONG, MACAU, TAIWAN, JAPAN, KOREA, RUSSIAN, VIETNAM, MYANMAR, OTHERS, UNKNOW
}
