/*
 * Tied to one row's friend: a click starts UserErJiFriendActivity from the adapter's context and
 * passes that friend's second-level list as the ErJiFriend extra.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Intent;
import android.view.View;

import com.quavanor.maimaifang.freedom.bean.ErJiFriend;
import com.quavanor.maimaifang.freedom.bean.Friend;

import java.util.ArrayList;

/**
 * Opens the second-level friends of the row's friend.
 */
class ImmediateItemClickListener implements View.OnClickListener {
	final ImmediateFriendAdapter adapter;
	final Friend friend;

	ImmediateItemClickListener(ImmediateFriendAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, UserErJiFriendActivity.class);
		// The cast requires getFriendList to return an ArrayList, because the extra takes only
		// that type.
		intent.putParcelableArrayListExtra("ErJiFriend", (ArrayList<ErJiFriend>) friend.getFriendList());
		adapter.mContext.startActivity(intent);
	}
}
