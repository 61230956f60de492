package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

/**
 * Loads the friend list again.
 */
class FriendLayoutClickListener implements View.OnClickListener {
	final UserFriendActivity activity;

	FriendLayoutClickListener(UserFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFriends();
	}
}
