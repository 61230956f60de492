/*
 * Guide overlay for the friend list. The constructor is private, so create is the only way to
 * build it.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;

/**
 * 好友列表引导: 排序标签与二级好友.
 */
public class FriendGuideDialog extends GuideDialog {

	public static FriendGuideDialog create(Activity activity) {
		return new FriendGuideDialog(activity);
	}

	private FriendGuideDialog(Activity activity) {
		super(activity, "点击上方标签切换排序，点击好友查看他的好友");
	}
}
