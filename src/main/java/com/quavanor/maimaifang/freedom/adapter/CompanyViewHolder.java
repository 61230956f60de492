/*
 * Holds the company-name TextView of a group row, so getGroupView finds it once per inflated view.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.widget.TextView;

class CompanyViewHolder {
	final CompanyStoreAdapter adapter;

	TextView companyNameText;

	CompanyViewHolder(CompanyStoreAdapter adapter) {
		this.adapter = adapter;
	}
}
