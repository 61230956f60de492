/*
 * Forwards a pull on the friends list to UserFriendActivity.loadFriends, the same reload that the
 * retry and reload buttons trigger.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads the friend list again on a pull.
 */
class FriendRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final UserFriendActivity activity;

	FriendRefreshListener(UserFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadFriends();
	}
}
