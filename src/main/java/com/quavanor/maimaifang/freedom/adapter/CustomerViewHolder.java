/*
 * Looks up every view of one customer row once, in the constructor, so later binds of a reused row
 * need no further findViewById calls.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class CustomerViewHolder {
	final CustomerAdapter adapter;

	View contentLayout;

	TextView userNameText;

	TextView timeText;

	TextView phoneText;

	TextView projectNameText;

	ImageView telImage;

	TextView statusText;

	ImageView weiDianImage;

	/**
	 * convertView must be the inflated customer row; the casts throw a ClassCastException if an id
	 * names a view of another type.
	 */
	public CustomerViewHolder(CustomerAdapter adapter, View convertView) {
		this.adapter = adapter;

		contentLayout = convertView.findViewById(R.id.r_content);
		userNameText = (TextView) convertView.findViewById(R.id.txtUserName);
		timeText = (TextView) convertView.findViewById(R.id.txtTime);
		phoneText = (TextView) convertView.findViewById(R.id.txtPhone);
		projectNameText = (TextView) convertView.findViewById(R.id.txtProjectName);
		telImage = (ImageView) convertView.findViewById(R.id.imgTel);
		statusText = (TextView) convertView.findViewById(R.id.txtStatu);
		weiDianImage = (ImageView) convertView.findViewById(R.id.imgWeiDian);
	}
}
