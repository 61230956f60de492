package com.quavanor.maimaifang.freedom.ui.user;

import android.content.DialogInterface;

/**
 * Once the guide has been closed it is not shown again.
 */
class GuideDismissListener implements DialogInterface.OnDismissListener {
	final UserImmediateFriendActivity activity;

	GuideDismissListener(UserImmediateFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Set on any dismissal, including back or a touch outside.
		activity.preferenceHelper.putBoolean("guide_friend_key", true);
	}
}
