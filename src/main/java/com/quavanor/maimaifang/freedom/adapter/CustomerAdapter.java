/*
 * Binds customer progress rows through a recycled view holder, and dials the row's phone number
 * when its phone icon is tapped.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.util.CommonUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CustomerBean;
import com.quavanor.maimaifang.freedom.content.StatusTextHelper;

/**
 * 客户进度列表: 姓名, 推荐时间, 电话, 楼盘, 状态, 微店客户标记; 电话图标拨号.
 */
public class CustomerAdapter extends FddBaseAdapter<CustomerBean> implements View.OnClickListener {

	public CustomerAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.customer_item_layout, parent, false);
			holder = new CustomerViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CustomerViewHolder) convertView.getTag();
		}
		CustomerBean customer = getItem(position);
		holder.userNameText.setText(customer.getName());
		holder.timeText.setText(customer.getAddTime());
		holder.phoneText.setText(customer.getPhone());
		holder.projectNameText.setText(customer.getProjectName());
		holder.statusText.setText(StatusTextHelper.getStatusText(customer.getStatus()));
		// Any nonzero weiStoreId shows the marker; 0 hides it.
		holder.weiDianImage.setVisibility(customer.getWeiStoreId() != 0 ? View.VISIBLE : View.GONE);
		// The number is kept in the icon's tag, so the adapter serves as one shared listener for
		// every row and always reads the number of the row currently bound.
		holder.telImage.setTag(customer.getPhone());
		holder.telImage.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Opens the dialer for the tagged number; CommonUtils.callPhone does not place the call
		// itself.
		CommonUtils.callPhone(mContext, (String) v.getTag());
	}
}
