package com.quavanor.maimaifang.freedom.widget.slidelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 下拉刷新的左滑删除列表: PullToRefreshListView 式的 PullToRefreshBase, 里面是 ListViewCompat.
 */
public class PullToRefreshSlideListView extends PullToRefreshAdapterViewBase<ListViewCompat> {

	public PullToRefreshSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected ListViewCompat createRefreshableView(Context context, AttributeSet attrs) {
		ListViewCompat listView = new ListViewCompat(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	/**
	 * 同 PullToRefreshListView, 列表的第一个 header 是加载视图的位置; 列表的点击按它算位置.
	 */
	@Override
	protected void handleStyledAttributes(TypedArray a) {
		super.handleStyledAttributes(a);
		FrameLayout frame = new FrameLayout(getContext());
		LoadingLayout loadingView = createLoadingLayout(getContext(), Mode.PULL_FROM_START, a);
		loadingView.setVisibility(View.GONE);
		frame.addView(loadingView);
		getRefreshableView().addHeaderView(frame, null, false);
	}
}
