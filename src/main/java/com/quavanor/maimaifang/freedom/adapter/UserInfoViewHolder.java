/*
 * Finds the user name, phone and time texts of one row through ViewUtils.findView when
 * constructed, so each lookup runs once per inflated row.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class UserInfoViewHolder {
	TextView userNameText;
	TextView phoneText;
	TextView timeText;

	public UserInfoViewHolder(View itemView, Context context) {
		userNameText = ViewUtils.findView(itemView,R.id.txt_user_name);
		phoneText = ViewUtils.findView(itemView,R.id.txt_phone);
		timeText = ViewUtils.findView(itemView,R.id.txt_time);
	}
}
