/*
 * Holds the three TextViews of a visit row, filled by VisitDetailAdapter right after it inflates
 * the row.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.widget.TextView;

final class VisitDetailViewHolder {
	final VisitDetailAdapter adapter;
	TextView userNameText;
	TextView phoneText;
	TextView timeText;

	VisitDetailViewHolder(VisitDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
