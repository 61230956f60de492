package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.TextView;

class TopicHolder {

	TextView contentText;

	TextView titleText;

	TextView timeText;

	TextView nameText;
	
	TextView countText;
	
	View devider;
	
	View itemLayout;
	
	final TopicAdapter adapter;

	/**
	 * Only the adapter is set here; the view fields stay null until assigned.
	 */
	TopicHolder(TopicAdapter adapter) {
		this.adapter = adapter;
	}
}
