/*
 * Adapter for the message type tabs. Each item's type number picks its name and decides whether it
 * gets the selection line.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.MainMessageBean;

/**
 * The message type tabs: the type's name, a line under the selected one, a mark on types with
 * unread messages.
 */
public class MessageTypeAdapter extends FddBaseAdapter<MainMessageBean> {

	/**
	 * Indexed by type minus 1, so type 1 is 系统消息 and type 4 is 活动消息. Any other type throws
	 * ArrayIndexOutOfBoundsException in getView.
	 */
	private static final String[] TYPE_NAMES = { "系统消息", "推送消息", "奖励消息", "活动消息" };

	/**
	 * Compared with each item's type, not with its position; starts at type 1.
	 */
	private int selectedType = 1;

	public MessageTypeAdapter(Context context) {
		super(context);
	}

	public void setSelectedType(int type) {
		selectedType = type;
		// Redraws the tabs so the line moves to the newly selected one.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HorMsgViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hor_msg_item, null);
			holder = new HorMsgViewHolder();
			holder.initViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HorMsgViewHolder) convertView.getTag();
		}

		MainMessageBean bean = getItem(position);
		holder.typeText.setText(TYPE_NAMES[bean.getType() - 1]);
		holder.lineView.setVisibility(bean.getType() == selectedType ? View.VISIBLE : View.INVISIBLE);
		// The new-message mark shows for any positive getNewMessageCount.
		holder.newImage.setVisibility(bean.getNewMessageCount() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
