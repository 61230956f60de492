/*
 * Groups the views of one review row with the ReviewAdapter that owns it. Only the adapter is set
 * on construction, so every view field stays null until assigned elsewhere.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ReviewHolder {

	final ReviewAdapter adapter;

	ReviewHolder(ReviewAdapter adapter) {
		this.adapter = adapter;
	}
	
	 TextView nameText;
	 TextView timeText;
	 TextView contentText;
	 ImageView avatarImage;
	 View divider;

}
