/*
 * Click handler on the property detail screen that records a "click_see_map" event and then opens
 * the map for the list supplied at construction.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;

import java.util.List;

class SeeMapClickListener implements View.OnClickListener {
	final NewPropertyDetailActivity activity;
	final List items;

	SeeMapClickListener(NewPropertyDetailActivity activity, List list) {
		this.activity = activity;
		this.items = list;
	}

	@Override public void onClick(View v) {
		this.activity.trackEvent("click_see_map");
		NewPropertyDetailActivity.openMap(this.activity, this.items);
	}
}
