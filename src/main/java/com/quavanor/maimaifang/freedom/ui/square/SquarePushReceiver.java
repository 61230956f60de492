/*
 * Each broadcast first clears the list activity's extra container and makes it visible, when it
 * exists, and then calls showNewReplyToast, so earlier notice views are removed before the new
 * one.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 收到广场推送的广播后, 用应用中新的推送消息重新显示新回应的提示.
 */
class SquarePushReceiver extends BroadcastReceiver {
	final SquareListActivity activity;

	SquarePushReceiver(SquareListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.extraContainer != null) {
			activity.extraContainer.removeAllViews();
			activity.extraContainer.setVisibility(View.VISIBLE);
		}
		activity.showNewReplyToast();
	}
}
