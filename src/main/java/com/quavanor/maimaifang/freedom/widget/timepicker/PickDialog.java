/*
 * Shows a list of items by name in a bottom dialog and passes the tapped item to the subclass. A
 * subclass must set items before the dialog is shown. initView builds one name per item through
 * nameOf, in list order, so a row's position is also that item's index in items, and onItemClick
 * uses the clicked position to look the item up again.
 */
package com.quavanor.maimaifang.freedom.widget.timepicker;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavanor.core.widget.dialog.BaseBottomDailogFragment;
import com.quavanor.maimaifang.freedom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择列表: 列出各项的名称, 点选后关闭并交给 onPicked.
 */
abstract class PickDialog<T> extends BaseBottomDailogFragment implements AdapterView.OnItemClickListener {

	/**
	 * Set by the subclass factory before the dialog is shown; it is null when the fragment is
	 * recreated, which onCreate checks.
	 */
	List<T> items;

	abstract String nameOf(T item);

	abstract void onPicked(T item);

	@Override
	public int getLayoutId() {
		return R.layout.pick_dialog_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面重建 (如转屏) 后列表和回调都已不在: 关闭, 重新点选
		if (items == null) {
			// With showsDialog off, the base DialogFragment does not build or show a dialog for a
			// fragment that is being dismissed straight away.
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public void initView(View view) {
		List<String> names = new ArrayList<String>();
		for (T item : items) {
			names.add(nameOf(item));
		}
		ListView listView = (ListView) view.findViewById(R.id.pick_list);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		onPicked(items.get(position));
	}
}
