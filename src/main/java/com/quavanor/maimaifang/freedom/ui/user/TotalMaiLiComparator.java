/*
 * Comparator that orders Friend objects by getMaiLiZong from largest to smallest.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.quavanor.maimaifang.freedom.bean.Friend;

import java.util.Comparator;

/**
 * Largest total earnings first.
 */
class TotalMaiLiComparator implements Comparator<Friend> {

	TotalMaiLiComparator(UserImmediateFriendActivity activity) {
	}

	@Override
	public int compare(Friend o1, Friend o2) {
		// The arguments are reversed to give descending order, and Integer.compare is used instead
		// of subtraction so large values cannot overflow.
		return Integer.compare(o2.getMaiLiZong(), o1.getMaiLiZong());
	}
}
