/*
 * Holds the history row layout, delete icon, entry text and divider of one search list item, each
 * found once through ViewUtils.findView in the constructor so the row can be reused.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class SearchHolder {
	RelativeLayout historyLayout;
	ImageView deleteImage;
	TextView nameText;
	View divider;
	
	public SearchHolder(View itemView) {
		historyLayout = ViewUtils.findView(itemView,R.id.search_item_history_layout);
		deleteImage = ViewUtils.findView(itemView,R.id.search_item_delete);
		nameText = ViewUtils.findView(itemView,R.id.search_item_content);
		divider = ViewUtils.findView(itemView,R.id.search_item_devide);
	}
}
