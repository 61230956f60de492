package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class SystemMessageHolder {

	final SystemMessageAdapter adapter;


	View contentLayout;

	View shareDesLayout;

	ImageView newImage;

	TextView contentText;

	TextView descText;

	TextView timeText;

	ImageView msgImage;

	ImageView shareImage;

	/**
	 * The layout must declare txtIsNew as an ImageView, or the cast throws. Other ids must also
	 * match their declared widget types.
	 */
	public SystemMessageHolder(SystemMessageAdapter adapter, View convertView) {
		this.adapter = adapter;

		contentLayout = convertView.findViewById(R.id.content);
		shareDesLayout = convertView.findViewById(R.id.l_share_des);
		newImage = (ImageView) convertView.findViewById(R.id.txtIsNew);
		contentText = (TextView) convertView.findViewById(R.id.txtContent);
		descText = (TextView) convertView.findViewById(R.id.txtDes);
		timeText = (TextView) convertView.findViewById(R.id.txtTime);
		msgImage = (ImageView) convertView.findViewById(R.id.imgMsg);
		shareImage = (ImageView) convertView.findViewById(R.id.imgShare);
	}
}
