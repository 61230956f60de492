/*
 * Comparator that orders Friend objects by getMaiLi from largest to smallest.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import com.quavanor.maimaifang.freedom.bean.Friend;

import java.util.Comparator;

/**
 * Largest direct earnings first.
 */
class RankComparator implements Comparator<Friend> {

	RankComparator(UserImmediateFriendActivity activity) {
	}

	@Override
	public int compare(Friend o1, Friend o2) {
		// Swapping o2 and o1 gives descending order, and Integer.compare avoids the overflow a
		// plain subtraction could hit.
		return Integer.compare(o2.getMaiLi(), o1.getMaiLi());
	}
}
