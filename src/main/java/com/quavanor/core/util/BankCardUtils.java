/*
 * Accepts only 12 to 19 digits, then applies Luhn, doubling every second digit from the right:
 * 4111111111111111 sums to 30 and passes.
 */
package com.quavanor.core.util;

/**
 * 银行卡号校验 (Luhn).
 */
public class BankCardUtils {

	public static boolean isBankCardNo(String cardNo) {
		if (cardNo == null || !cardNo.matches("^\\d{12,19}$")) {
			return false;
		}
		int sum = 0;
		for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
			int digit = cardNo.charAt(i) - '0';
			if (n % 2 == 1) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
		}
		return sum % 10 == 0;
	}
}
