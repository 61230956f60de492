/*
 * Fills the side menu list for the hosting page and passes the adapter that page's menuIndex; item
 * clicks go to LeftMenuItemClickListener, which is given this fragment.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.widget.ListView;

import com.quavanor.core.ui.fragment.LeftmenuFragment;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.LeftMenuAdapter;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.bean.LeftMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边栏菜单: 排行榜, 广场, 邀请用户, 客户, 首页.
 */
public class LeftMenuFragment extends LeftmenuFragment {

	BaseSlideWithPathMenuActivity slideMenu;

	@Override
	protected void initViews() {
		// The cast requires the host activity to be a BaseSlideWithPathMenuActivity.
		slideMenu = (BaseSlideWithPathMenuActivity) activity;
		List<LeftMenuBean> menus = new ArrayList<LeftMenuBean>();
		// List order fixes the row positions 0 to 4 that menuIndex refers to: 客户 is row 3, the
		// value CustomersActivity sets.
		menus.add(new LeftMenuBean(R.drawable.icon_menu_ranking, "排行榜", 0));
		menus.add(new LeftMenuBean(R.drawable.icon_menu_square, "广场", 0));
		menus.add(new LeftMenuBean(R.drawable.icon_menu_invite, "邀请用户", 0));
		menus.add(new LeftMenuBean(R.drawable.icon_menu_customer, "客户", 0));
		menus.add(new LeftMenuBean(R.drawable.icon_menu_home, "首页", 0));
		ListView menuList = (ListView) rootView.findViewById(R.id.menu_list);
		menuList.setAdapter(new LeftMenuAdapter(activity, menus, slideMenu.menuIndex));
		menuList.setOnItemClickListener(new LeftMenuItemClickListener(this));
	}

	void trackEvent(String event) {
		// A new EventTracker is made for each event rather than kept in a field.
		new EventTracker(activity).onEvent(event);
	}
}
