/*
 * A retry click calls UserFriendActivity.loadFriends again; nothing else is stored or checked.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

/**
 * Loads the friend list again.
 */
class FriendRetryClickListener implements View.OnClickListener {
	final UserFriendActivity activity;

	FriendRetryClickListener(UserFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFriends();
	}
}
