/*
 * Returns the tapped store to the caller of the host activity, as extra "store" with RESULT_OK,
 * and then closes that activity.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.maimaifang.freedom.bean.Store;

class StoreClickListener implements View.OnClickListener {
	final CompanyStoreAdapter adapter;
	final Store store;

	StoreClickListener(CompanyStoreAdapter adapter, Store store) {
		this.adapter = adapter;
		this.store = store;
	}

	/**
	 * Passing Store to putExtra requires it to be Serializable or Parcelable; setResult must come
	 * before finish.
	 */
	@Override
	public void onClick(View v) {
		adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("store", store));
		adapter.activity.finish();
	}
}
