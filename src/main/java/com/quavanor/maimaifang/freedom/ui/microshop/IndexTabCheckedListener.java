/*
 * Switches IndexActivity's pager when a tab radio button is checked. The left button records its
 * tracking event and shows page 0, and the right button records its own event and shows page 1.
 * Any other id is ignored.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.widget.RadioGroup;

import com.quavanor.maimaifang.freedom.R;

class IndexTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final IndexActivity activity;
    IndexTabCheckedListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtnLeft:
                activity.trackEvent("click_friend_list");
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.rbtnRight:
                activity.trackEvent("click_tyrant_list");
                activity.viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
