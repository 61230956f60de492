/*
 * Finds the icon, label, indicator, customer content layout and message tip view of one left menu
 * row when constructed, and keeps its LeftMenuAdapter.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class LeftMenuViewHolder {
	final LeftMenuAdapter adapter;

	ImageView menuImage;

	TextView menuText;

	View indicatorView;

	LinearLayout customerContent;

	View msgTipView;

	/**
	 * The LinearLayout cast throws if l_customer_content is another view type in the row layout.
	 */
	public LeftMenuViewHolder(LeftMenuAdapter adapter, View convertView) {
		this.adapter = adapter;

		menuImage = (ImageView) convertView.findViewById(R.id.imgMenu);
		menuText = (TextView) convertView.findViewById(R.id.txtMenuString);
		indicatorView = convertView.findViewById(R.id.v_left_indicate);
		customerContent = (LinearLayout) convertView.findViewById(R.id.l_customer_content);
		msgTipView = convertView.findViewById(R.id.v_msgtip_menu);
	}
}
