/*
 * Pull-to-refresh wrapper whose refreshable view is a ListViewCompat, so its rows can be swiped
 * open. It scrolls vertically and puts an empty, non-selectable header first in the list.
 */
package com.quavanor.maimaifang.freedom.widget.slidelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * 下拉刷新的左滑删除列表: PullToRefreshListView 式的 PullToRefreshBase, 里面是 ListViewCompat.
 */
public class PullToRefreshSlideListView extends PullToRefreshAdapterViewBase<ListViewCompat> {

	public PullToRefreshSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		// Pulls happen along the vertical axis, matching the list's scrolling.
		return Orientation.VERTICAL;
	}

	/**
	 * 同 PullToRefreshListView, 列表的第一个 header 留给加载视图; 列表的点击按它算位置.
	 */
	@Override
	protected ListViewCompat createRefreshableView(Context context, AttributeSet attrs) {
		ListViewCompat listView = new ListViewCompat(context, attrs);
		// Gives the inner list the standard list id so code looking it up by android.R.id.list
		// finds it.
		listView.setId(android.R.id.list);
		// The header shifts adapter positions by one, so positions from item clicks count the
		// header at index 0.
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}
}
