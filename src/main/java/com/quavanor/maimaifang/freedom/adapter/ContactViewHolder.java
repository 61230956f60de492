/*
 * Caches the checkbox, name, phone, status and divider views of one contact row, plus a reference
 * to its ContactAdapter.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class ContactViewHolder {
	final ContactAdapter adapter;

	View contentLayout;

	CheckBox checkBox;

	TextView nameText;

	TextView phoneText;

	TextView statusText;

	View divider;

	ContactViewHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
}
