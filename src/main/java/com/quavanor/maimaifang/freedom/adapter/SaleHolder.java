package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

/**
 * Caches the views of one sale row. They are looked up once from the inflated item, so later binds
 * skip findViewById.
 */
class SaleHolder {
	final SaleAdapter adapter;

	View contentLayout;

	View bottomLayout;

	View topLayout;

	View horizontalLine;

	TextView nameText;

	TextView numText;

	TextView descText;

	TextView rankText;

	TextView friendNumText;

	TextView secondDescText;

	ImageView rankImage;

	ImageView sortImage;

	ImageView headerImage;

	View line;

	View friendNumLayout;

	/**
	 * convertView must come from a layout holding all these ids. findViewById returns null for an
	 * absent id, and a cast fails if an id has another widget type.
	 */
	public SaleHolder(SaleAdapter adapter, View convertView) {
		this.adapter = adapter;

		contentLayout = convertView.findViewById(R.id.l_content);
		bottomLayout = convertView.findViewById(R.id.l_bottom);
		topLayout = convertView.findViewById(R.id.l_top);
		horizontalLine = convertView.findViewById(R.id.v_line_h);
		nameText = (TextView) convertView.findViewById(R.id.txtName);
		numText = (TextView) convertView.findViewById(R.id.txtNum);
		descText = (TextView) convertView.findViewById(R.id.txtDes);
		rankText = (TextView) convertView.findViewById(R.id.txtRank);
		friendNumText = (TextView) convertView.findViewById(R.id.txtFriendNum);
		secondDescText = (TextView) convertView.findViewById(R.id.txtSecondDes);
		rankImage = (ImageView) convertView.findViewById(R.id.imgRank);
		sortImage = (ImageView) convertView.findViewById(R.id.img_sort);
		headerImage = (ImageView) convertView.findViewById(R.id.imgHeader);
		line = convertView.findViewById(R.id.v_line);
		friendNumLayout = convertView.findViewById(R.id.l_f_num);

	}
}
