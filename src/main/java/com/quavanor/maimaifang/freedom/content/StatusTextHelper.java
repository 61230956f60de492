/*
 * Maps a numeric status code to its Chinese display label.
 */
package com.quavanor.maimaifang.freedom.content;

public class StatusTextHelper {

	public static String getStatusText(int status) {
		String text = "";
		switch (status) {
		case 1:
			text = "已报备";
			break;
		case 2:
			text = "抢客中";
			break;
		case 3:
			text = "已接受";
			break;
		case 4:
			text = "带看中";
			break;
		case 5:
			text = "带看无效";
			break;
		case 6:
			text = "已带看";
			break;
		case 7:
			text = "已到访";
			break;
		case 10:
			text = "已认购";
			break;
		// Codes 8 and 9, zero, negatives and any other unlisted value return the empty string.
		default:
			break;
		}
		return text;
	}
}
