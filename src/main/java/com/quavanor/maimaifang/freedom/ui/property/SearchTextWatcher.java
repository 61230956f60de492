/*
 * Acts only after each edit. A non-blank query shows the activity's delete icon, sets the
 * empty-list text for results and asks the activity to search. A blank one hides the icon, sets
 * the empty-list text for history and refills the activity's adapter from its stored history.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Typed text searches the properties by name; cleared text shows the search history again.
 */
class SearchTextWatcher implements TextWatcher {
	final PropertySearchActivity activity;
	final TextView noDataText;

	SearchTextWatcher(PropertySearchActivity activity, TextView noDataText) {
		this.activity = activity;
		this.noDataText = noDataText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes input of only spaces count as blank, so it lists the history instead of
		// searching.
		String query = s.toString().trim();
		if (query.length() > 0) {
			this.activity.deleteIcon.setVisibility(View.VISIBLE);
			this.noDataText.setText("暂无搜索结果");
			this.activity.searchProperties(query);
		} else {
			this.activity.deleteIcon.setVisibility(View.GONE);
			this.noDataText.setText("暂无搜索记录");
			this.activity.adapter.setFlag(true);
			this.activity.adapter.refreshItems(this.activity.loadHistory());
		}
	}
}
