/*
 * Paged list base for fragments. initViews builds the widgets and calls loadData. Online, loadData
 * sends a request for url and params; offline, it reads local items on a LoadThread. Network
 * results return through ListRequestCallback and local ones through FragmentListHandler, and both
 * end in showData or the empty view. The loading flag blocks a second request while one is in
 * flight, and firstLoad decides whether the loading view appears.
 */
package com.quavanor.core.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.SimpleRequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName BaseListFragment.java
 * @Description 可分页的列表基类
 */
public abstract class BaseListFragment<T> extends BaseFragment {

	/**
	 * Static and shared by all instances. A first page of exactly this size turns on pull-up
	 * loading.
	 */
	protected static int pageSize = AppConfig.PAGE_SIZE;

	/**
	 * 当前页码
	 */
	public int pageIndex = 1;

	/**
	 * 所有状态视图(内容/错误/空测) 切换
	 */
	protected ArrayList<View> stateViews;

	/**
	 * 列表视图
	 */
	protected PullToRefreshListView listView;

	/**
	 * 列表视图 适配器
	 */
	protected FddBaseAdapter<T> adapter;

	/**
	 * 内容视图
	 */
	protected View contentView;

	/**
	 * 加载视图
	 */
	protected View loadingView;

	/**
	 * 错误视图
	 */
	protected View errorView;

	/**
	 * 错误视图 重新加载 按钮
	 */
	protected Button retryButton;

	/**
	 * 空测视图
	 */
	protected View emptyView;

	/**
	 * 空测视图 图片
	 */
	protected ImageView emptyImage;

	/**
	 * 空测视图 提示文本
	 */
	protected TextView emptyText;

	/**
	 * Set in loadData and cleared by ListRequestCallback.onStart. While it is true, loadData with
	 * a network does nothing.
	 */
	protected boolean loading = false;

	/**
	 * 是否首次加载
	 */
	protected boolean firstLoad = true;

	/**
	 * 请求接口地址
	 */
	protected String url;
	/**
	 * 请求接口 参数
	 */
	protected Map<String, String> params;

	/**
	 * 初始化 listview 等控件
	 */
	public abstract void initWidgets();

	/**
	 * （可选）预加载本地数据 此处loadItems请求必须为同步方法
	 * 只在网络不可用时于子线程中调用此方法。
	 */
	public List<T> loadItems() {
		return null;
	}

	/**
	 * 数据解析
	 * @param response
	 * @return
	 */
	public abstract List<T> parseResponse(RequestResultInfo response);

	/**
	 * 数据解析- list
	 * @param listJson
	 * @return
	 */
	public abstract List<T> parseList(String listJson);

	protected void onListLoaded() {
	};

	@Override
	public void initViews() {
		initWidgets();
		// Widgets must exist before loadData, which may switch state views and touch listView.
		loadData();
	}

	/**
	 * 初始化 url 与 requeust params
	 */
	public abstract void initData();

	public void loadData() {
		// Offline calls start a new LoadThread each time. They neither check nor set loading, and
		// they do not call initData.
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (!loading) {
				loading = true;
				// initData runs before each request so url and params can be rebuilt, for example
				// from the current pageIndex.
				initData();
				if (firstLoad) {
					// The loading view appears only before the first successful showData; later
					// pages keep the content visible.
					showStateView(loadingView);
				}
				requestData();
			}
		} else {
			// 取本地数据
			new LoadThread(this).start();
		}
	}

	public void requestData() {
		ApiRequest.sendRequest(url, params, new SimpleRequestListener(context,
				new ListRequestCallback(this)));
	}

	/**
	 * A null view changes nothing. For any other view, stateViews must be non-null, because the
	 * loop iterates it.
	 */
	protected void showStateView(View view) { // 切换状态视图
		if (view != null) {
			// 隐藏所有状态视图
			for (View otherView : stateViews) {
				otherView.setVisibility(View.GONE);
			}
			// 显示指定状态视图
			view.setVisibility(View.VISIBLE);
		}
	}

	protected void showData(List<T> mItems) {
		if (contentView.getVisibility() != View.VISIBLE) {
			showStateView(contentView);
		}

		// handle new items
		if (mItems != null && mItems.size() > 0) {
			// The first page replaces the adapter content. With pageSize 20, a page of 20 sets
			// Mode.BOTH; a page of 12 allows only pull-down refresh.
			if (pageIndex == 1) {
				adapter.refreshItems(mItems);
				if (mItems.size() == pageSize) {
					listView.setMode(Mode.BOTH);
				} else {
					listView.setMode(Mode.PULL_FROM_START);
				}
			} else if (mItems != null && mItems.size() > 0) {
				adapter.appendItem(mItems);
			}
		} else {
			// An empty page after earlier ones means all data is loaded. With no rows at all,
			// pulling is disabled and the adapter is cleared.
			if (adapter.getCount() > 0) {
				listView.setMode(Mode.PULL_FROM_START);
				Toast.makeText(context, "数据已全部加载", Toast.LENGTH_SHORT).show();
			} else {
				listView.setMode(Mode.DISABLED);
				adapter.refreshItems(null);
			}
		}

		if (firstLoad) {
			firstLoad = false;
		}

		// Advanced on every call, even for an empty or failed result, since onFailure also passes
		// null here.
		pageIndex++;

		if (adapter.getCount() > 0) {
			onListLoaded();
		}
	}

	/**
	 * LoadThread posts local items to this. A no-argument Handler binds to the looper of the
	 * thread that constructs the fragment.
	 */
	Handler handler = new FragmentListHandler(this);
}
