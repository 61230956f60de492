/*
 * A click hands straight to UserFriendActivity.loadFriends; the listener keeps no state beyond the
 * activity.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

/**
 * Loads the friend list again.
 */
class FriendReloadClickListener implements View.OnClickListener {
	final UserFriendActivity activity;

	FriendReloadClickListener(UserFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFriends();
	}
}
