package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;

/**
 * 好友列表引导: 排序标签与二级好友.
 */
public class FriendGuideDialog2 extends GuideDialog {

	public static FriendGuideDialog2 create(Activity activity) {
		return new FriendGuideDialog2(activity);
	}

	private FriendGuideDialog2(Activity activity) {
		super(activity, "点击上方标签切换排序，点击好友查看他的好友");
	}
}
