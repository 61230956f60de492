/*
 * A retry click on the immediate-friends screen calls UserImmediateFriendActivity.loadFriends
 * again, with no state of its own.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

/**
 * Loads the friend list again.
 */
class ImmediateRetryClickListener implements View.OnClickListener {
	final UserImmediateFriendActivity activity;

	ImmediateRetryClickListener(UserImmediateFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFriends();
	}
}
