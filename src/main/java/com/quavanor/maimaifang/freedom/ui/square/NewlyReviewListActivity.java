/*
 * Loads the new replies in one request keyed by the comma-separated ids from the push. Each
 * returned topic's reply list is flattened into one list for the adapter, and the topics are kept
 * in roasts for click lookups. The first load, each pull and the reload button all go through
 * loadReplies. Each of its outcomes posts a task that ends the pull animation and sets the state
 * view to failed, empty or the list.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.ReviewAdapter;
import com.quavanor.maimaifang.freedom.bean.ReviewBean;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推送消息 ("messageId": 新回应的 id, 以逗号分隔; "messageNum": 条数) 带来的新回应; 下拉重新加载, 点击一行打开其话题.
 */
public class NewlyReviewListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	private ReviewAdapter adapter;
	private String messageId;
	private List<RoastBean> roasts;
	/**
	 * Bound to the thread that creates the activity, so the stop-refresh task runs there whichever
	 * thread the request callback arrives on.
	 */
	Handler handler = new Handler();

	@Override
	public int getLayoutId() {
		return R.layout.newly_review_list_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		messageId = getIntent().getStringExtra("messageId");
		// A missing messageNum reads as 0, so the title then counts 0 new replies.
		titleText.setText(getIntent().getIntExtra("messageNum", 0) + "条新的回应");
	}

	@Override
	public void initData() {
		super.initData();
		adapter = new ReviewAdapter(activity);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		// Only pull-down is enabled: each refresh reloads the whole list, and there is no paging.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		showLoading();
		loadReplies();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadReplies();
	}

	final void loadReplies() {
		if (!isNetworkAvailable()) {
			// The pull animation is ended even without network, so a pull does not keep spinning.
			handler.post(new NewlyReviewStopRefreshTask(this));
			showLoadFailed();
			return;
		}
		Map<String, String> params = CommonParams.create();
		params.put("messageId", messageId);
		ApiRequest.sendRequest("/roast/newReplyList", params, new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo resultInfo) {
				handler.post(new NewlyReviewStopRefreshTask(NewlyReviewListActivity.this));
				if (resultInfo.getStatus() != 200) {
					showToast(resultInfo.getMessage());
					showLoadFailed();
					return;
				}
				try {
					// 每个话题带着它的新回应 (replyDTOList)
					roasts = JSON.parseArray(resultInfo.getJsonObj().getString("data"), RoastBean.class);
					List<ReviewBean> replies = new ArrayList<ReviewBean>();
					// Replies keep the server's topic order, then each topic's own reply order.
					for (RoastBean roast : roasts) {
						replies.addAll(roast.getReplyDTOList());
					}
					adapter.initItems(replies);
					if (replies.isEmpty()) {
						showNoData();
					} else {
						showStateView(listView);
					}
				} catch (JSONException e) {
					showLoadFailed();
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Matches the clicked reply to its topic by roastId and opens that topic's detail. roasts
		// holds the topics from the last successful load, and a non-ReviewBean item opens nothing.
		for (RoastBean roast : roasts) {
			if (item instanceof ReviewBean && roast.getId() == ((ReviewBean) item).getRoastId()) {
				startActivity(new Intent(activity, TopicDetailActivity.class).putExtra("roast", roast));
			}
		}
	}

	@Override
	public void onClickListener(View v) {
		// Unlike the first load, this retry does not show the loading view first.
		if (v.getId() == R.id.btnReLoad) {
			loadReplies();
		}
	}
}
