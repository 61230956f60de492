/*
 * Looks up the views of one system message row once, including its share area, unread dot, title,
 * content and time texts and the message and share images.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class SystemMessageHolder {

	final SystemMessageAdapter adapter;


	View itemLayout;

	View shareLayout;

	ImageView unreadDot;

	TextView contentText;

	TextView titleText;

	TextView timeText;

	ImageView iconImage;

	ImageView shareImage;

	/**
	 * unreadDot is read from txtIsNew as an ImageView and titleText from txtDes; the casts throw
	 * if the layout's view types differ.
	 */
	public SystemMessageHolder(SystemMessageAdapter adapter, View convertView) {
		this.adapter = adapter;

		itemLayout = convertView.findViewById(R.id.content);
		shareLayout = convertView.findViewById(R.id.l_share_des);
		unreadDot = (ImageView) convertView.findViewById(R.id.txtIsNew);
		contentText = (TextView) convertView.findViewById(R.id.txtContent);
		titleText = (TextView) convertView.findViewById(R.id.txtDes);
		timeText = (TextView) convertView.findViewById(R.id.txtTime);
		iconImage = (ImageView) convertView.findViewById(R.id.imgMsg);
		shareImage = (ImageView) convertView.findViewById(R.id.imgShare);
	}
}
