package com.quavanor.maimaifang.freedom.content;

public class StatusTextHelper {

	/**
	 * Maps a status code to its label. Codes 8 and 9, and any unknown code, return an empty
	 * string, never null.
	 */
	public static String getStatusText(int status) {
		String str = "";
		switch (status) {
		case 1:
			str = "已报备";
			break;
		case 2:
			str = "抢客中";
			break;
		case 3:
			str = "已接受";
			break;
		case 4:
			str = "带看中";
			break;
		case 5:
			str = "带看无效";
			break;
		case 6:
			str = "已带看";
			break;
		case 7:
			str = "已到访";
			break;
		case 10:
			str = "已认购";
			break;
		default:
			break;
		}
		return str;
	}
}
