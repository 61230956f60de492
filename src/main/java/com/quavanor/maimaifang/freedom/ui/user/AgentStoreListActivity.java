/*
 * Lists firms, each with its stores, in an expandable list that loads 15 firms per page and
 * fetches the next page when pulled from the bottom. A search replaces the firm-name filter and
 * restarts at page 1. The fields page, isLastPage and searchFirmName are shared by the search
 * callback, the pull listener and the load. loadData sends them, and onDataLoaded advances page or
 * marks the last page, and decides whether the adapter is replaced or appended to.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.CompanyStoreAdapter;
import com.quavanor.maimaifang.freedom.bean.Company;
import com.quavanor.maimaifang.freedom.ui.base.BaseExpandListActivity;
import com.quavanor.maimaifang.freedom.widget.search.SearchRequestListener;
import com.quavanor.maimaifang.freedom.widget.search.SearchWidgetNoButton;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class AgentStoreListActivity extends BaseExpandListActivity {
	static final String TAG = AgentStoreListActivity.class.getSimpleName();

	PullToRefreshExpandableListView listView;

	List<Company> companies; // companies里面包含有该公司下面的门店，所以下面不需要有storeList了。

	String searchFirmName = "";
	boolean isLastPage = false;

	int page = 1;

	private CompanyStoreAdapter adapter = null;

	private SearchRequestListener searchListener = new SearchRequestCallback();

	private void initSearch() {
		SearchWidgetNoButton searchWidget = (SearchWidgetNoButton) this.findViewById(R.id.store_search);
		searchWidget.setOnSearchRequestListener(this.searchListener);
	}

	class SearchRequestCallback implements SearchRequestListener {
		@Override
		public void onRequestSearch(String name) {
			// Resetting page to 1 makes onDataLoaded replace the adapter contents instead of
			// appending to the previous search's results.
			searchFirmName = name;
			page = 1;
			isLastPage = false;
			loadData();
		}
	}

	final void loadData() {
		if (!isNetworkAvailable()) {
			// onRefreshComplete is called on every early exit so the list leaves its
			// pull-to-refresh state.
			listView.onRefreshComplete();
			return;
		}

		if (isLastPage) {
			listView.onRefreshComplete();
			showToast("亲，已经最后一页啦");
			return;
		}

		Map params = CommonParams.create();
		params.put("page", page + "");
		// This page size must match the 15 checked in onDataLoaded, which treats a shorter page as
		// the last.
		params.put("size", "15");
		params.put("searchFirmName", searchFirmName);

		ApiRequest.sendRequest("/attachApply/firm_store_list", params, new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo requestResultInfo) {
				if (requestResultInfo.getStatus() == 200) {
					try {
						JSONObject obj = requestResultInfo.getJsonObj();
						companies = JSON.parseObject(obj.getString("data"), new TypeReference<List<Company>>() {});
						Logger.info(TAG, companies.toString());
						onDataLoaded();
					} catch (JSONException e) {
						Logger.error(TAG, e.toString());
						listView.onRefreshComplete();
						showContent();
					}
				} else {
					listView.onRefreshComplete();
					showToast(requestResultInfo.getMessage());
				}
			}
		});

		// The full-screen loading state is shown only for the first page, so loading more keeps
		// the list visible.
		if (page == 1) {
			showLoading();
		}
	}

	private void initListView() {
		adapter = new CompanyStoreAdapter(this);

		listView = (PullToRefreshExpandableListView) this.findViewById(R.id.ptrListView);
		listView.setMode(Mode.PULL_FROM_END);

		listView.setOnRefreshListener(new RefreshListener());

		initSearch();
		loadData();
	}

	class RefreshListener implements OnRefreshListener<ExpandableListView> {
		@Override
		public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
			PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
			// The list is only set to PULL_FROM_END or DISABLED, so only a bottom pull loads.
			if (mode == Mode.PULL_FROM_END) {
				loadData(); // 上拉更多
			}
		}
	}

	final void onDataLoaded() {
		// Empty results after page 1 leave the list as it is.
		listView.onRefreshComplete();
		if (companies == null || companies.size() == 0) {
			if (page == 1) {
				showNoData(); // 第一次进来就没数据了，显示无数据
			}

			return;
		} else {
			// 每页请求15条，返回的数量小于15，说明已是最后一页。
			if (companies.size() < 15) {
				isLastPage = true;
				listView.setMode(Mode.DISABLED); // 最后一页就不需要上拉显示更多了。
			} else {
				isLastPage = false;
				listView.setMode(Mode.PULL_FROM_END);
			}
		}

		// Page 1 hands a fresh list to the adapter and attaches it; later pages are appended.
		if (page == 1) {
			adapter.setCompanies(companies);
			this.setListAdapter(adapter);
		} else {
			adapter.addCompanies(companies);
		}

		// For example, if page 2 returns 7 firms, it is the last page: pulling is disabled and
		// page stays at 2. A full 15 is appended and moves page to 3.
		if (!isLastPage) {
			page++;
		}

		showContent();
	}

	@Override
	public int getLayoutId() {
		return R.layout.agent_store_list_layout;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		titleText.setText("门店列表");
	}

	@Override
	public void initStateViews() {
		super.initStateViews();
		// Sets up the list and the search box and starts the first load once the base class has
		// created the state views.
		initListView();
	}

	@Override
	public void onClickListener(View v) {

	}

}
