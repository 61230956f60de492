package com.quavanor.maimaifang.freedom.ui.ranking;

/**
 * 城市排行: the agents of the city by grain earned, with their friend counts.
 */
public class RankCityFragment extends RankStoreFragment {

	public RankCityFragment() {
		// Set in the constructor so initViews, run later by the base, uses the city path and type
		// 1.
		path = "/rank/city";
		type = 1;
	}
}
