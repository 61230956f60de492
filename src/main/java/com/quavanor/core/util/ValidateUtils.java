/*
 * find() makes any single character from U+4E00 to U+9FA5 enough; null gives false.
 */
package com.quavanor.core.util;

import java.util.regex.Pattern;

public class ValidateUtils {

	/**
	 * 是否含有汉字
	 */
	public static boolean containsChinese(String str) {
		return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
	}
}
