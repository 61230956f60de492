/*
 * Plain holder for one topic row's content, review, time, name and zanText texts, its divider and
 * root layout, tied to its TopicAdapter.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.TextView;

class TopicHolder {

	TextView contentText;

	TextView reviewText;

	TextView timeText;

	TextView nameText;
	
	TextView zanText;
	
	View divider;
	
	View rootLayout;
	
	final TopicAdapter adapter;

	TopicHolder(TopicAdapter adapter) {
		this.adapter = adapter;
	}
}
