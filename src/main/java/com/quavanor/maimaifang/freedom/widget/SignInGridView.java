package com.quavanor.maimaifang.freedom.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.quavanor.core.widget.MyGridView;

/**
 * The sign-in week grid: every cell shown, at full height.
 */
public class SignInGridView extends MyGridView {

	/**
	 * The two-argument constructor is the one used when inflating from XML.
	 */
	public SignInGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
