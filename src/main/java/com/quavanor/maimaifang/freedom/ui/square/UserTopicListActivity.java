/*
 * Shows the user's own topics or favorited topics in a paged pull-to-refresh list, with a
 * two-button radio group choosing between them. loadTopics sends pageIndex to "/roast/my_list" or
 * "/roast/myFavorite" depending on currentTab. The callback stops the refresh indicator and parses
 * the "data" array into topicList. showTopics then replaces the adapter's rows for page 1 or
 * appends later pages. Tab changes, pull gestures, the reload button and a result for request code
 * 2 each adjust pageIndex before calling loadTopics.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.ActionCallBack;
import com.quavanor.maimaifang.freedom.adapter.RoastAdapter;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 个人中心话题页面
 */
public class UserTopicListActivity extends BaseActivity implements
        ActionCallBack {

    /**
     * These are the tab ids. UserTopicTabListener sets currentTab to one of them when the checked
     * tab changes.
     */
    final int MY_LIST_TAB = 1;
    final int FAVORITE_TAB = 2;
    /**
     * Starts on the my-topics tab and is set back to it in initData.
     */
    int currentTab = MY_LIST_TAB;

    private RadioGroup tabGroup;
    PullToRefreshListView listView;
    /**
     * Set from the size of each non-empty page; it only chooses the last-page toast when a later
     * result is empty.
     */
    private boolean isLastPage = false;
    boolean isRefreshingNewest;
    /**
     * 1-based page to request; shared by both tabs and reset to 1 on every tab switch.
     */
    int pageIndex = 1;
    /**
     * Holds only the most recently parsed page; the adapter keeps the accumulated rows.
     */
    List<RoastBean> topicList;
    private RoastAdapter adapter = null;

    Handler handler = new Handler();
    /**
     * Built when the activity is constructed and attached to tabGroup in initData.
     */
    private RadioGroup.OnCheckedChangeListener tabChangeListener = new UserTopicTabListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.user_topic_list_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        super.initData();
        currentTab = MY_LIST_TAB;
        adapter = new RoastAdapter(activity);
        adapter.setActionCallBackListener(this);
        // Image taps inside rows open the full-image screen with that image's URL.
        adapter.setRoastImageListener(new SquareImageClickListener(this));
        listView = (PullToRefreshListView) findViewById(R.id.list);
        tabGroup = ViewUtils.findViewInActivity(activity, R.id.radioGroup1);
        // Attached before the first load, so later tab changes reset to page 1 and reload through
        // the listener.
        tabGroup.setOnCheckedChangeListener(tabChangeListener);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new UserTopicRefreshListener(this));
        isRefreshingNewest = false;
        loadTopics();
    }

    final void loadTopics() {
        if (!isNetworkAvailable()) {
            handler.post(new UserTopicStopRefreshTask(this));
            showLoadFailed();
        } else {
            Map<String, String> params = CommonParams.create();
            params.put("clientType", "1");
            params.put("pageIndex", pageIndex + "");
            params.put("pageSize", AppConfig.PAGE_SIZE + "");
            params.put("time", "");
            // url stays null unless currentTab holds one of the two tab ids.
            String url = null;
            if (currentTab == MY_LIST_TAB) {
                url = "/roast/my_list";
            } else if (currentTab == FAVORITE_TAB) {
                url = "/roast/myFavorite";
            }
            ApiRequest.sendRequest(url, params, new RequestListener() {
                @Override
                public void requestCallback(RequestResultInfo resultInfo) {
                    // Every response stops the refresh indicator before being handled.
                    handler.post(new UserTopicStopRefreshTask(UserTopicListActivity.this));
                    if (resultInfo.getStatus() == 200) {
                        try {
                            // getString throws JSONException when "data" is missing, ending in the
                            // load-failed view.
                            JSONObject json = resultInfo.getJsonObj();
                            topicList = JSON.parseArray(json.getString("data"), RoastBean.class);
                            showTopics();
                        } catch (JSONException e) {
                            Logger.error("UserTopicListActivity", e.toString());
                            showLoadFailed();
                        }
                    } else {
                        showToast(resultInfo.getMessage());
                        showLoadFailed();
                    }
                }
            });
            // Only page 1 shows the full loading state; later pages keep the current list visible.
            if (pageIndex == 1) {
                showLoading();
            }
        }
    }

    final void showTopics() {
        if (topicList == null || topicList.size() == 0) {
            if (pageIndex == 1) {
                showNoData();
                // The empty-state text is set each time page 1 is empty, on either tab.
                TextView text = (TextView) noDataView.findViewById(R.id.txt_nodata);
                text.setText("暂无数据");
            }
            // The empty-refresh toast names topics or favorites according to the current tab.
            if (isRefreshingNewest) {
                if (currentTab == MY_LIST_TAB) {
                    showToast("没有最新话题");
                } else if (currentTab == FAVORITE_TAB) {
                    showToast("没有最新收藏");
                }
            } else if (isLastPage) {
                showToast("亲，已经最后一页啦");
            }

        } else {
            // A page shorter than PAGE_SIZE marks the end; a full page clears it and keeps both
            // pull directions enabled.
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
            // This shows contentView rather than listView once items are in place.
            showStateView(contentView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 reloads from page 1 on the current tab, whatever the resultCode.
        if (requestCode == 2) {
            isLastPage = false;
            pageIndex = 1;
            isRefreshingNewest = false;
            loadTopics();
        }
    }

    @Override
    public void onActionResult(Intent data, int requestCode) {
        // Screens the adapter opens through this callback return to onActivityResult above.
        startActivityForResult(data, requestCode);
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
