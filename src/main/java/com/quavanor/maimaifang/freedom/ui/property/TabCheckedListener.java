/*
 * Switches PropertyActivity between two tabs. The left radio button tracks "click_new_deal", shows
 * pager page 0 and hides extraActionView; the right one tracks "click_house_new", shows page 1 and
 * shows extraActionView. Any other id does nothing.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;
import android.widget.RadioGroup;

import com.quavanor.maimaifang.freedom.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final PropertyActivity activity;

	TabCheckedListener(PropertyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbtnLeft:
			this.activity.trackEvent("click_new_deal");
			this.activity.viewPager.setCurrentItem(0);
			this.activity.extraActionView.setVisibility(View.GONE);
			break;
		case R.id.rbtnRight:
			this.activity.trackEvent("click_house_new");
			this.activity.viewPager.setCurrentItem(1);
			this.activity.extraActionView.setVisibility(View.VISIBLE);
			break;
		}
	}
}
