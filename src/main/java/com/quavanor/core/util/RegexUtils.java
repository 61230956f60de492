/*
 * Regex checks that must match the whole string, and null gives false: "123456789012" fails
 * isPhone because it has twelve digits.
 */
package com.quavanor.core.util;

import java.util.regex.Pattern;

/**
 * 正则校验.
 */
public class RegexUtils {

	/**
	 * 大陆手机号: 1 开头的 11 位数字, 第二位 3-9.
	 */
	public static boolean isPhone(String phone) {
		return matches(phone, "^1[3-9]\\d{9}$");
	}

	public static boolean matches(String input, String regex) {
		return input != null && Pattern.matches(regex, input);
	}
}
