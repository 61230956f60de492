/*
 * Click handler that asks PropertyMapActivity to open the Baidu map and ignores which view was
 * clicked.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;

class PropertyMapClickListener implements View.OnClickListener {
	final PropertyMapActivity activity;

	PropertyMapClickListener(PropertyMapActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		this.activity.openBaiduMap();
	}
}
