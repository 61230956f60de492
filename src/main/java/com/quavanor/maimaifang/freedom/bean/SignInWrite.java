/*
 * Holder with public fields and no accessors for a sign-in result: success, message, scores, days,
 * straw, buff and offline.
 */
package com.quavanor.maimaifang.freedom.bean;

public class SignInWrite {

	public int additionalScore;
	public int baseScore;
	public boolean buff;
	public int days;
	public String message;
	public int offline;
	public int straw;
	public boolean success;

}
