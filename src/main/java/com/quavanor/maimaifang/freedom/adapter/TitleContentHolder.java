/*
 * Holds the item layout, title and content views of one row, found by id once in the row view
 * passed to the constructor.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class TitleContentHolder {

	public TitleContentHolder(View view) {
		itemLayout = ViewUtils.findView(view, R.id.itemLayout);
		titleText = ViewUtils.findView(view, R.id.title);
		contentText = ViewUtils.findView(view, R.id.content);
	}
	LinearLayout itemLayout;
	TextView titleText;
	TextView contentText;
}
