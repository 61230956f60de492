/*
 * Shows the topics for one topic name, taken from the "search_topic" extra, as a paged
 * pull-to-refresh list. initData wires the adapter and TopicListRefreshListener, and loadTopics
 * then requests page pageIndex from "/roast/topicList". The callback stops the refresh indicator
 * and parses the "data" array into topicList. showTopics then replaces the adapter's items for
 * page 1 or appends later pages. Pull gestures, the reload button and a result for request code 2
 * each set pageIndex and isRefreshingNewest before calling loadTopics again.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.TopicActionCallback;
import com.quavanor.maimaifang.freedom.adapter.TopicAdapter;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 相关话题列表
 */
public class TopicListActivity extends BaseActivity implements
        TopicActionCallback {

    PullToRefreshListView listView;
    /**
     * Set by showTopics from the size of each non-empty page; it only chooses the last-page toast
     * when a later result is empty.
     */
    private boolean isLastPage = false;
    boolean isRefreshingNewest;
    /**
     * 1-based page to request; page 1 replaces the list contents, higher pages append to them.
     */
    int pageIndex = 1;
    /**
     * Holds only the most recently parsed page; the adapter keeps the accumulated items.
     */
    List<RoastBean> topicList;
    private TopicAdapter adapter = null;
    private String topicName;

    /**
     * Created during construction on the main thread, so posted stop-refresh tasks run on the main
     * thread.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.topic_list_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        topicName = getIntent().getStringExtra("search_topic");
        //设置标题
        titleText.setText("话题#" + topicName + "#");
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter is attached to the list only when page 1 arrives in showTopics.
        adapter = new TopicAdapter(activity);
        adapter.setActionCallBackListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new TopicListRefreshListener(this));
        isRefreshingNewest = false;
        loadTopics();
    }

    final void loadTopics() {
        if (!isNetworkAvailable()) {
            // Even without network the refresh indicator is stopped, so a pull gesture doesn't
            // keep spinning.
            handler.post(new TopicListStopRefreshTask(this));
            showLoadFailed();
        } else {
            Map<String, String> params = CommonParams.create();
            params.put("clientType", "1");
            params.put("pageIndex", pageIndex + "");
            params.put("pageSize", AppConfig.PAGE_SIZE + "");
            params.put("topicName", topicName);
            params.put("time", "");
            ApiRequest.sendRequest("/roast/topicList", params, new RequestListener() {
                @Override
                public void requestCallback(RequestResultInfo resultInfo) {
                    // The indicator is stopped first on every response, success or failure.
                    handler.post(new TopicListStopRefreshTask(TopicListActivity.this));
                    if (resultInfo.getStatus() == 200) {
                        try {
                            // getString throws JSONException when "data" is missing, which ends in
                            // the load-failed view.
                            JSONObject json = resultInfo.getJsonObj();
                            topicList = JSON.parseArray(json.getString("data"), RoastBean.class);
                            showTopics();
                        } catch (JSONException e) {
                            Logger.error("TopicListActivity", e.toString());
                            showLoadFailed();
                        }
                    } else {
                        showToast(resultInfo.getMessage());
                        showLoadFailed();
                    }
                }
            });
            // The full loading state is shown only for page 1; later pages keep the current list
            // on screen.
            if (pageIndex == 1) {
                showLoading();
            }
        }
    }

    final void showTopics() {
        if (topicList == null || topicList.size() == 0) {
            // Example: a pull-up that gets an empty page 3 keeps the old items on screen, and
            // shows the last-page toast only if page 2 was short.
            if (pageIndex == 1) {
                showNoData();
            }
            if (isRefreshingNewest) {
                showToast("没有最新话题");
            } else if (isLastPage) {
                showToast("亲，已经最后一页啦");
            }

        } else {
            // Fewer items than PAGE_SIZE marks the end; a full page clears it and keeps both pull
            // directions enabled.
            if (topicList.size() < AppConfig.PAGE_SIZE) {
                isLastPage = true;
            } else {
                isLastPage = false;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            if (pageIndex == 1) {
                adapter.initItems(topicList);
                listView.setAdapter(adapter);
            } else {
                adapter.appendItem(topicList);
            }
            showStateView(listView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 reloads from page 1 whatever the resultCode.
        if (requestCode == 2) {
            isLastPage = false;
            pageIndex = 1;
            isRefreshingNewest = false;
            loadTopics();
        }
    }

    @Override
    public void onAction(Intent intent, int requestCode) {
        // Screens the adapter opens through this callback return to onActivityResult above.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btnReLoad:
                isLastPage = false;
                pageIndex = 1;
                isRefreshingNewest = false;
                loadTopics();
                break;
        }
    }
}
