package com.quavanor.maimaifang.freedom.widget.timepicker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavanor.core.widget.dialog.BaseBottomDailogFragment;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店: 列出门店名, 点选后交给 listener 并关闭.
 */
public class StorePickDialog extends BaseBottomDailogFragment implements AdapterView.OnItemClickListener {

	public interface OnSelectListener {
		void OnSelectCallback(Store store);
	}

	private List<Store> stores;
	private OnSelectListener listener;

	public static StorePickDialog newInstance(List<Store> stores) {
		StorePickDialog dialog = new StorePickDialog();
		dialog.stores = stores;
		return dialog;
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.pick_dialog_layout;
	}

	@Override
	public void initView(View view) {
		List<String> names = new ArrayList<String>();
		for (Store store : stores) {
			names.add(store.getStore());
		}
		ListView listView = (ListView) view.findViewById(R.id.pick_list);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		if (listener != null) {
			listener.OnSelectCallback(stores.get(position));
		}
	}
}
