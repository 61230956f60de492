/*
 * List fragment base over the core BaseListFragment, whose inherited fields (state views, adapter,
 * listView, pageIndex, firstLoad, loading) it fills and drives. initWidgets finds the state views
 * inside rootView, binds the reload button to refresh and sets up the pull-to-refresh list. It
 * also creates the tracker, which is told about each resume and pause.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public abstract class BaseListFragment<T> extends
		com.quavanor.core.ui.fragment.BaseListFragment<T> implements
		AdapterView.OnItemClickListener {
	private EventTracker tracker;

	private void bindReloadButton() {
		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refresh();
			}
		});
	}

	/**
	 * Needs emptyImage and emptyText, which initWidgets sets only when the layout has the no-data
	 * view; it changes the icon and text but not which state view is visible.
	 */
	public void showNoData(int icon, String msg) {
		emptyImage.setImageResource(icon);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(msg);
	}

	/**
	 * The tracker exists only after initWidgets.
	 */
	public void trackEvent(String event) {
		tracker.onEvent(event);
	}
	@Override
	public void initWidgets() {
		if (tracker == null) {
			tracker = new EventTracker(getActivity());
		}
		contentView = rootView.findViewById(R.id.content);
		emptyView = rootView.findViewById(R.id.noData);
		loadingView = rootView.findViewById(R.id.loading);
		errorView = rootView.findViewById(R.id.loadFailed);
		stateViews = new ArrayList<View>();
		if (contentView != null) {
			stateViews.add(contentView);
		}
		if (emptyView != null) {
			stateViews.add(emptyView);
			emptyImage = (ImageView) rootView.findViewById(R.id.img_nodata);
			emptyText = (TextView) rootView.findViewById(R.id.txt_nodata);
		}

		if (loadingView != null) {
			stateViews.add(loadingView);
		}
		if (errorView != null) {
			stateViews.add(errorView);
			retryButton = (Button) rootView.findViewById(R.id.btnReLoad);
			bindReloadButton();
		}
		listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
		if (emptyView != null) {
			listView.getRefreshableView().setEmptyView(emptyView);
		}
		listView.setMode(Mode.BOTH);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				if (!loading) {
					firstLoad = true;
					pageIndex = 1;
					adapter.clearItems();
					loadData();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadData();
			}
		});
	}

	/**
	 * Resets to the first page and clears the list before loading again. Unlike pull-down, this
	 * does not check the loading flag.
	 */
	public void refresh() {
		firstLoad = true;
		pageIndex = 1;
		adapter.clearItems();
		loadData();
	}
	

	@Override
	public void onPause() {
		// onPause and onResume both use the tracker that initWidgets creates.
		super.onPause();
		tracker.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		tracker.onResume(getActivity());
	}
}
