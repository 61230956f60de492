/*
 * Keeps the project name text and the selected-marker image of one item in the project dialog
 * list, both found from convertView in the constructor.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class DialogItemViewHolder {
	final ProjectDailogAdapter adapter;

	ImageView selectedImage;

	TextView projectNameText;

	public DialogItemViewHolder(ProjectDailogAdapter adapter, View convertView) {
		this.adapter = adapter;

		projectNameText = (TextView) convertView.findViewById(R.id.txtProjectName);
		selectedImage = (ImageView) convertView.findViewById(R.id.imgSelected);
	}
}
