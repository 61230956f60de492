/*
 * Sorts friends in descending order of second-level list size by swapping the arguments to
 * Integer.compare. For example, sizes 3, null and 5 sort as 5, 3, then the null one as 0. The
 * activity argument is not kept.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.quavanor.maimaifang.freedom.bean.Friend;

import java.util.Comparator;

/**
 * Most second-level friends first; a missing list counts as none.
 */
class CountRankComparator implements Comparator<Friend> {

	CountRankComparator(UserImmediateFriendActivity activity) {
	}

	@Override
	public int compare(Friend o1, Friend o2) {
		return Integer.compare(count(o2), count(o1));
	}

	private int count(Friend friend) {
		return friend.getFriendList() == null ? 0 : friend.getFriendList().size();
	}
}
