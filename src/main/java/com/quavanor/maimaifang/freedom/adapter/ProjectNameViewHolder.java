/*
 * Keeps the project name TextView of one item, found once with ViewUtils.findView when the holder
 * is built.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class ProjectNameViewHolder {
	TextView projectNameText;

	public ProjectNameViewHolder(View itemView, Context context) {
		projectNameText = ViewUtils.findView(itemView,R.id.txt_project_name);
	}
}
