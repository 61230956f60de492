/*
 * SlideView row built from the micro_slide_view layout.
 */
package com.quavanor.maimaifang.freedom.widget.slidelist;

import android.content.Context;

import com.quavanor.maimaifang.freedom.R;

/**
 * 微店列表的可滑动行: 滑开后右边是删除按钮 (v_1).
 */
public class MicroSlideView extends SlideView {

	public MicroSlideView(Context context) {
		// The layout must have the FrameLayout content area first and the action area second, as
		// SlideView requires.
		super(context, R.layout.micro_slide_view);
	}
}
