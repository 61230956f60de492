/*
 * Caches the type label, selection line and new-message image of a horizontal message item.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class HorMsgViewHolder {

	TextView typeText;

	View lineView;
	
	ImageView newImage;

	/**
	 * Must run before any field is read, since the class has no constructor that fills them.
	 */
	final void initViews(View convertView) {
		typeText = ViewUtils.findView(convertView,R.id.hor_msg_type);
		lineView = ViewUtils.findView(convertView,R.id.selectLine);
		newImage = ViewUtils.findView(convertView,R.id.msgNew);
	}

}
