/*
 * Caches the views of one sale row: its content, header and footer blocks, texts for name, value,
 * label, level and friend count, and its images. SaleImageLoadListener writes the loaded avatar
 * into headerImage through this holder.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class SaleHolder {
	final SaleAdapter adapter;

	View itemLayout;

	View footerView;

	View headerView;

	View horizontalLine;

	TextView nameText;

	TextView valueText;

	TextView labelText;

	TextView levelText;

	TextView friendCountText;

	TextView friendLabelText;

	ImageView levelImage;

	ImageView rankImage;

	ImageView headerImage;

	View divider;

	View friendLayout;

	/**
	 * All lookups run once here; each cast throws a ClassCastException if its id names a view of
	 * another type in convertView.
	 */
	public SaleHolder(SaleAdapter adapter, View convertView) {
		this.adapter = adapter;

		itemLayout = convertView.findViewById(R.id.l_content);
		footerView = convertView.findViewById(R.id.l_bottom);
		headerView = convertView.findViewById(R.id.l_top);
		horizontalLine = convertView.findViewById(R.id.v_line_h);
		nameText = (TextView) convertView.findViewById(R.id.txtName);
		valueText = (TextView) convertView.findViewById(R.id.txtNum);
		labelText = (TextView) convertView.findViewById(R.id.txtDes);
		levelText = (TextView) convertView.findViewById(R.id.txtRank);
		friendCountText = (TextView) convertView.findViewById(R.id.txtFriendNum);
		friendLabelText = (TextView) convertView.findViewById(R.id.txtSecondDes);
		levelImage = (ImageView) convertView.findViewById(R.id.imgRank);
		rankImage = (ImageView) convertView.findViewById(R.id.img_sort);
		headerImage = (ImageView) convertView.findViewById(R.id.imgHeader);
		divider = convertView.findViewById(R.id.v_line);
		friendLayout = convertView.findViewById(R.id.l_f_num);

	}
}
