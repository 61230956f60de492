/*
 * Orders DealPrizeBean items by ascending commission for use through the raw Comparator interface,
 * with compare casting both arguments and delegating to compareCommission.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import com.quavanor.maimaifang.freedom.bean.DealPrizeBean;

import java.util.Comparator;

class CommissionComparator implements Comparator {
	final NewPropertyDetailActivity activity;

	CommissionComparator(NewPropertyDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Example: commissions 5 and 3 give 1, so the item with 5 sorts after the one with 3; equal
	 * commissions give 0.
	 */
	public int compareCommission(DealPrizeBean o1, DealPrizeBean o2) {
		if (o1.getCommission() > o2.getCommission()) {
			return 1;
		} else if (o1.getCommission() == o2.getCommission()) {
			return 0;
		} else {
			return -1;
		}
	}

	@Override public int compare(Object o1, Object o2) {
		return compareCommission((DealPrizeBean) o1, (DealPrizeBean) o2);
	}
}
