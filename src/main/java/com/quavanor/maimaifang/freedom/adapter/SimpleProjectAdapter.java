/*
 * Shows each project's name in a row. A holder is created when a view is inflated and read back
 * from the tag when a view is recycled.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SimpleProjectBean;

public class SimpleProjectAdapter extends FddBaseAdapter<SimpleProjectBean> {

	public SimpleProjectAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleProjectHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.simpleproject_item, null);
			holder = new SimpleProjectHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SimpleProjectHolder) convertView.getTag();
		}

		SimpleProjectBean simpleProjectBean = getItem(position);
		// A null item leaves the name that a recycled row last showed.
		if (simpleProjectBean != null) {
			holder.projectNameText.setText(simpleProjectBean.getName());
		}

		return convertView;
	}

}
