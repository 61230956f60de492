/*
 * Shows a list of TrendBean titles with one reused row per item, and hides the divider under the
 * last row.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.TrendBean;

/**
 * 动态
 * 
 */
public class TrendsAdapter extends FddBaseAdapter<TrendBean> {

	public TrendsAdapter(Context context) {
		super(context);
	}

	/**
	 * Only the title is bound; other TrendBean fields are not shown.
	 */
	private void setItemView(TrendBean trendBean, TrendsViewHolder holder) {
		holder.titleText.setText(trendBean.getTitle());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrendsViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.property_detail_trends_item_layout, null);
			holder = new TrendsViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TrendsViewHolder) convertView.getTag();
		}
		setItemView(getItem(position), holder);
		// Visibility is set in both branches because rows are recycled: a row that was last, such
		// as position 4 of 5, may later show position 2 and needs its divider back.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
