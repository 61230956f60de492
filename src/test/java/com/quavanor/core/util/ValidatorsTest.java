package com.quavanor.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the login, registration, card-binding and e-mail forms rest on. */
public class ValidatorsTest {

	@Test
	public void phoneAndCode() {
		assertTrue(RegexUtils.isPhone("13812345678"));
		assertFalse(RegexUtils.isPhone("12812345678"));
		assertFalse(RegexUtils.isPhone("1381234567"));
		assertFalse(RegexUtils.matches(null, "^\\d{6}$"));
		assertTrue(ValidateUtils.containsChinese("王a"));
		assertFalse(ValidateUtils.containsChinese("wang"));
	}

	@Test
	public void idCardNeedsDateAndCheckDigit() {
		IdCardUtils ids = IdCardUtils.getInstance();
		assertTrue(ids.isValid("11010519491231002X"));
		assertTrue(ids.isValid("11010519491231002x"));
		assertFalse(ids.isValid("110105194912310021"));
		assertFalse(ids.isValid("110105194902300028"));
		assertFalse(ids.isValid("1101051949123100"));
	}

	@Test
	public void bankCardByLuhnAndEmail() {
		assertTrue(BankCardUtils.isBankCardNo("6222020200112345679"));
		assertFalse(BankCardUtils.isBankCardNo("6222020200112345672"));
		assertFalse(BankCardUtils.isBankCardNo("62220202"));
		assertTrue(Validator.isEmail("agent.li@example.com"));
		assertFalse(Validator.isEmail("agent.li@example"));
		assertFalse(Validator.isEmail("agent li@example.com"));
	}
}
