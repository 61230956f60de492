/*
 * Keeps the project name TextView of one row in a SimpleProjectAdapter list, found from
 * convertView when the holder is built.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class SimpleProjectHolder {
	final SimpleProjectAdapter adapter;

	TextView projectNameText;

	public SimpleProjectHolder(SimpleProjectAdapter adapter, View convertView) {
		this.adapter = adapter;

		projectNameText = (TextView) convertView.findViewById(R.id.txtProjectName);

	}
}
