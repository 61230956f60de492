/*
 * Lets the user pick a store from a given list, with each row labelled by getStore(), and reports
 * the pick to an optional listener.
 */
package com.quavanor.maimaifang.freedom.widget.timepicker;

import com.quavanor.maimaifang.freedom.bean.Store;

import java.util.List;

/**
 * 选择门店.
 */
public class StorePickDialog extends PickDialog<Store> {

	public interface OnSelectListener {
		void OnSelectCallback(Store store);
	}

	private OnSelectListener listener;

	public static StorePickDialog newInstance(List<Store> stores) {
		StorePickDialog dialog = new StorePickDialog();
		// The list is kept by reference and is not copied.
		dialog.items = stores;
		return dialog;
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	@Override
	String nameOf(Store store) {
		return store.getStore();
	}

	@Override
	void onPicked(Store store) {
		// If no listener is set, the pick is dropped.
		if (listener != null) {
			listener.OnSelectCallback(store);
		}
	}
}
