/*
 * Holds the store-name TextView of a child row, filled in getChildView after inflation.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.widget.TextView;

class StoreViewHolder {
	final CompanyStoreAdapter adapter;

	TextView storeNameText;

	StoreViewHolder(CompanyStoreAdapter adapter) {
		this.adapter = adapter;
	}
}
