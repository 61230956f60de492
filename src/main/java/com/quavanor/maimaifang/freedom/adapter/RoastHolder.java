/*
 * Groups the views of one roast row, including its like and reply parts and its image, with the
 * RoastAdapter that owns it. Only the adapter is set on construction, and the view fields start
 * null.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoastHolder {
	
	final RoastAdapter adapter;

	RoastHolder(RoastAdapter adapter) {
		this.adapter = adapter;
	}
	
	 TextView nameText;
	 
	 TextView timeText;
	 TextView contentText;
	 TextView zanText;
	 TextView reviewText;
	 View rootLayout;
	 
	 LinearLayout zanLayout;
	 LinearLayout replyLayout;
	 ImageView zanImage;
	 ImageView roastImage;
	 View divider;
}
