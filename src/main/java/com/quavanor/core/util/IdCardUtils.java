/*
 * Checks an 18-character ID in three steps: the pattern, a strict birth date not after today, and
 * the weighted check character.
 */
package com.quavanor.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号校验: 地区码, 出生日期, 校验码 (GB 11643).
 */
public class IdCardUtils {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
	private static final IdCardUtils instance = new IdCardUtils();

	public static IdCardUtils getInstance() {
		return instance;
	}

	public boolean isValid(String idCard) {
		if (idCard == null || !idCard.matches("^[1-9]\\d{16}[\\dXx]$")) {
			return false;
		}
		// Strict parsing rejects a date such as 19990230 instead of rolling it into March. A new
		// formatter is made on each call, so none is shared.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date birth = format.parse(idCard.substring(6, 14));
			if (birth.after(new Date())) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The 17 digits are multiplied by their weights and summed, and the sum mod 11 picks the
		// check character. A remainder of 2 needs X, matched in either case.
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
	}
}
