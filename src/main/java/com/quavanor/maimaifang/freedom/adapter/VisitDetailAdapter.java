/*
 * Lists visit details, one row per VisitDetailBean showing nickname, count and creation time. Each
 * row's three TextViews are looked up once and kept in a VisitDetailViewHolder stored as the
 * view's tag.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.VisitDetailBean;

public class VisitDetailAdapter extends FddBaseAdapter<VisitDetailBean> {

	public VisitDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VisitDetailViewHolder holder = null;
		// A recycled row brings its holder in the tag, so the three findViewById calls run only
		// when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.visit_list_item, null);
			holder = new VisitDetailViewHolder(this);
			holder.userNameText = (TextView) convertView.findViewById(R.id.txt_user_name);
			holder.phoneText = (TextView) convertView.findViewById(R.id.txt_phone);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			convertView.setTag(holder);
		} else {
			holder = (VisitDetailViewHolder) convertView.getTag();
		}
		VisitDetailBean item = getItem(position);
		holder.userNameText.setText(item.getNickName());
		// The count goes into the view with id txt_phone, reusing the layout's phone slot.
		holder.phoneText.setText(item.getCount());
		holder.timeText.setText(item.getCreateTime());
		return convertView;
	}
}
