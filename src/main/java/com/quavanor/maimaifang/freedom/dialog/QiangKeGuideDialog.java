/*
 * Guide for the QiangKe step; the factory only calls the private constructor, which passes
 * GuideDialog the fixed message.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;

/**
 * 客户详情引导: 抢客.
 */
public class QiangKeGuideDialog extends GuideDialog {

	public static QiangKeGuideDialog newInstance(Activity activity) {
		return new QiangKeGuideDialog(activity);
	}

	private QiangKeGuideDialog(Activity activity) {
		super(activity, "抢客：推荐客户成功，客户进度从这里开始");
	}
}
