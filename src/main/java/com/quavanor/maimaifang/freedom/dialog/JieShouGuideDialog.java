/*
 * Guide for the JieShou step; the factory only calls the private constructor, which hands
 * GuideDialog its fixed message.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;

/**
 * 客户详情引导: 接收.
 */
public class JieShouGuideDialog extends GuideDialog {

	public static JieShouGuideDialog newInstance(Activity activity) {
		return new JieShouGuideDialog(activity);
	}

	private JieShouGuideDialog(Activity activity) {
		super(activity, "接收：置业顾问接收客户，将与客户电话联系");
	}
}
