package com.quavanor.maimaifang.freedom.widget.slidelist;

import android.view.View;

/**
 * 可滑动行的状态回调; 返回 true 表示这次触摸由监听者处理掉了.
 */
public interface OnSlideListener {
	/** 手指按在了这一行上 */
	int STATE_TOUCHED = 0;
	/** 这一行滑开了 */
	int STATE_OPENED = 2;

	/**
	 * action is STATE_TOUCHED or STATE_OPENED; only the return for STATE_TOUCHED is used.
	 */
	boolean onSlideStateChanged(View view, int action);
}
