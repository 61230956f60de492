package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CheckinUserBean;

/**
 * 楼盘签到用户列表: 姓名, 电话, 签到时间.
 */
public class CheckinUserAdapter extends FddBaseAdapter<CheckinUserBean> {

	public CheckinUserAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfoViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.visit_list_item, null);
			holder = new UserInfoViewHolder(convertView, mContext);
			convertView.setTag(holder);
		} else {
			holder = (UserInfoViewHolder) convertView.getTag();
		}
		CheckinUserBean user = getItem(position);
		holder.userNameText.setText(user.name);
		holder.phoneText.setText(user.phone);
		holder.timeText.setText(user.time);
		return convertView;
	}
}
