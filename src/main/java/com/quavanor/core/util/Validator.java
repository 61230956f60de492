/*
 * Email pattern checked through RegexUtils.matches: null fails, and the last label needs two
 * letters.
 */
package com.quavanor.core.util;

public class Validator {

	public static boolean isEmail(String email) {
		return RegexUtils.matches(email, "^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
	}
}
