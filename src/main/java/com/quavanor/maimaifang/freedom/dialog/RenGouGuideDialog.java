/*
 * Guide for the RenGou step; the factory only calls the private constructor, which hands
 * GuideDialog the fixed message.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;

/**
 * 客户详情引导: 认购.
 */
public class RenGouGuideDialog extends GuideDialog {

	public static RenGouGuideDialog newInstance(Activity activity) {
		return new RenGouGuideDialog(activity);
	}

	private RenGouGuideDialog(Activity activity) {
		super(activity, "认购：客户认购房源，成交后等待结佣");
	}
}
