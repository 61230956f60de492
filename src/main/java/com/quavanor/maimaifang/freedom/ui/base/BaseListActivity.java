/*
 * Paged pull-to-refresh list built on BaseActivity. initData binds the list and starts the first
 * load; subclasses set requestUrl and requestParams in prepareRequest, and parseResponse turns
 * each reply into one page of items. requestStarted allows one request at a time, pageIndex is the
 * next page to fetch, and onDataLoaded uses each page's size to decide whether pull-up stays on.
 * Offline, the list comes from getLocalList instead, delivered through the handler.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.quavanor.core.config.AppConfig;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.ResultCallback;
import com.quavanor.core.http.SimpleRequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public abstract class BaseListActivity<T> extends BaseActivity implements AdapterView.OnItemClickListener {
	protected int pageIndex = 1;
	/**
	 * Static, so it is shared by every list screen; only a first page of exactly this size turns
	 * pull-up on.
	 */
	protected static int pageSize = AppConfig.PAGE_SIZE;

	protected PullToRefreshListView listView;
	protected FddBaseAdapter<T> adapter;
	protected String requestUrl;
	protected Map<String, String> requestParams;

	protected boolean requestStarted = false;
	protected boolean firstLoad = true;

	public abstract List<T> parseResponse(RequestResultInfo resultInfo);

	public abstract List<T> parseJson(String json);

	/**
	 * contentView and adapter are used without checks. A full first page enables both pull
	 * directions and a shorter one allows only pull-down. An empty page leaves pull-down and a
	 * toast if items exist, or disables pulling and clears the adapter if none do. pageIndex grows
	 * after every call, empty pages included. Example with pageSize 20: page 1 gives 20 items, so
	 * the mode is BOTH and pageIndex becomes 2; page 2 gives 5, which are appended with the mode
	 * unchanged; page 3 gives none, so the toast shows and only pull-down remains.
	 */
	protected void onDataLoaded(List<T> list) {
		if (contentView.getVisibility() != View.VISIBLE) {
			showStateView(contentView);
		}
		if (list == null || list.size() <= 0) {

			if (adapter.getCount() > 0) {
				listView.setMode(Mode.PULL_FROM_START);
				Toast.makeText(this.activity, "数据已全部加载", Toast.LENGTH_SHORT).show();
			} else {
				listView.setMode(Mode.DISABLED);
				adapter.refreshItems(null);
			}
		} else {
			if (pageIndex == 1) {
				adapter.refreshItems(list);
				if (list.size() == pageSize) {
					listView.setMode(Mode.BOTH);
				} else {
					listView.setMode(Mode.PULL_FROM_START);
				}
			} else if (list != null && list.size() > 0) {
				adapter.appendItem(list);
			}
		}

		if (firstLoad) {
			firstLoad = false;
		}

		pageIndex++;

		if (adapter.getCount() > 0) {
			onListUpdated();
		}
	}

	protected void onListUpdated() {

	}

	@Override
	public void initData() {
		// super.initData must run first, because it finds noDataView, loadingView and contentView,
		// which the list and loadData use.
		super.initData();
		initListView();
		loadData();
	}

	/**
	 * The adapter is attached here, so a subclass must create it before initData. Pull-down
	 * restarts from page 1 only when no request is in flight, while pull-up relies on the flag
	 * check in loadData.
	 */
	public void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.list);
		if (noDataView != null) {
			listView.getRefreshableView().setEmptyView(noDataView);
		}
		listView.setMode(Mode.BOTH);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				if (!requestStarted) {
					firstLoad = true;
					pageIndex = 1;
					adapter.clearItems();
					loadData();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadData();
			}
		});
	}

	protected void loadData() {
		// Online, a call made while a request is running does nothing, and the loading view is
		// shown only on the first load so later pages keep the list visible. Offline, a thread
		// posts a message so that the local list is handled by the handler, and requestStarted is
		// not touched.
		if (NetworkUtils.isNetworkAvailable(activity)) {
			if (!requestStarted) {
				requestStarted = true;
				prepareRequest();
				if (firstLoad) {
					showStateView(loadingView);
				}
				sendRequest();
			}
		} else {
			// 无网络时改用本地数据
			new Thread() {
				public void run() {
					handler.sendEmptyMessage(0);
				}
			}.start();
		}
	}

	public abstract void prepareRequest();

	/**
	 * The default offline data is null, which onDataLoaded treats as an empty page.
	 */
	public List<T> getLocalList() {
		return null;
	}

	public void sendRequest() {
		// onFailure takes the same path as onSuccess, so a failed reply also goes to
		// parseResponse. A parse exception leaves the list null, which is handled as an empty
		// page. requestStarted is cleared before onDataLoaded runs.
		ApiRequest.sendRequest(requestUrl, requestParams, new SimpleRequestListener(activity, new ResultCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFailure(RequestResultInfo resultInfo) {
				onSuccess(resultInfo);
			}

			@Override
			public void onNoNetwork(RequestResultInfo resultInfo) {
			}

			@Override
			public void onSuccess(RequestResultInfo resultInfo) {
				listView.onRefreshComplete();
				requestStarted = false;
				listView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
				listView.getLoadingLayoutProxy().setPullLabel("下拉可以刷新...");
				listView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新...");
				List<T> list = null;
				try {
					list = parseResponse(resultInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
				onDataLoaded(list);

			}
		}));
	}

	/**
	 * Bound to the thread that creates the activity; it ends the refresh and passes getLocalList's
	 * result to onDataLoaded.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			listView.onRefreshComplete();
			List<T> list = getLocalList();
			onDataLoaded(list);
		};
	};
}
