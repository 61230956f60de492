/*
 * Caches the title text and divider of one trends row; TrendsAdapter turns the divider off for the
 * last item.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class TrendsViewHolder {
	TextView titleText;
	View divider;
	
	public TrendsViewHolder(View itemView) {
		titleText = ViewUtils.findView(itemView,R.id.property_detail_trends_title);
		divider = ViewUtils.findView(itemView,R.id.trends_devider);
	}
}
