/*
 * Adapter over a fixed menu list that highlights the row whose position equals selectedIndex and
 * marks rows that have messages. The list is kept as given and the selection is final, so moving
 * the highlight needs a new adapter.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.LeftMenuBean;

import java.util.List;

/**
 * 左边菜单: 当前页面的一行显示指示条, 有新消息的一行显示提示点.
 */
public class LeftMenuAdapter extends BaseAdapter {
	private final Context context;
	private final List<LeftMenuBean> menus;
	private final int selectedIndex;

	public LeftMenuAdapter(Context context, List<LeftMenuBean> menus, int selectedIndex) {
		this.context = context;
		this.menus = menus;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		// menus must not be null, because its size is read directly.
		return menus.size();
	}

	@Override
	public LeftMenuBean getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeftMenuViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.left_menu_item, parent, false);
			holder = new LeftMenuViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LeftMenuViewHolder) convertView.getTag();
		}
		LeftMenuBean menu = getItem(position);
		holder.menuImage.setImageResource(menu.getMenuResource());
		holder.menuText.setText(menu.getMenuString());
		// INVISIBLE keeps the indicator's space, so text stays aligned across rows. A
		// selectedIndex that is negative or out of range highlights no row.
		holder.indicatorView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
		// A positive getMsgCount shows the tip; zero or less removes it from the layout.
		holder.msgTipView.setVisibility(menu.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
