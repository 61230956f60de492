/*
 * Callback from MySideBar carrying the single letter under the finger.
 */
package com.quavanor.maimaifang.freedom.widget;

/**
 * 字母索引条上按下或滑到的字母
 */
public interface OnTouchingLetterChangedListener {
	void onTouchingLetterChanged(String letter);
}
