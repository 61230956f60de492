/*
 * Shows the "人人广场" topic square as a pull-to-refresh list that loads pages of RoastBean items from
 * "/roast" and swaps a loading, empty, failed or list view depending on the outcome. initViews
 * wires the views and starts the first load. The request callback parses the "data" array into
 * roastList and calls showRoasts, which either fills or extends the RoastAdapter or shows the
 * empty state. pageIndex, lastPageReached and noNewTopic are shared between loading, display and
 * the reset paths (reload button, returning from a launched screen). It also shows a temporary
 * new-reply banner from the application's pending push message and listens for a square push
 * broadcast until destroyed.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.ActionCallBack;
import com.quavanor.maimaifang.freedom.adapter.RoastAdapter;
import com.quavanor.maimaifang.freedom.bean.PushMessageBean;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlideWithPathMenuActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SquareListActivity extends BaseSlideWithPathMenuActivity implements ActionCallBack{
	
	/**
	 * Holds only the batch parsed by the latest request; showRoasts hands it to the adapter, which
	 * keeps the accumulated items.
	 */
	List<RoastBean> roastList;
	//是否到底了
	private boolean lastPageReached = false;
	//页码
	int pageIndex = 1;
	
	PullToRefreshListView listView;
	FrameLayout extraContainer;
	
	private View loadingView;
	private View loadFailedView;
	private View contentView;
	private Button reloadButton;
	private View emptyView;
	private View newTopicView;
	private View topicEntryView;
	
	//没有最新话题
	boolean noNewTopic;
	
	private RoastAdapter adapter = null;
	
	Handler handler = new Handler();
	/**
	 * Holds only the state views the layout actually contains; showOnlyView hides every one of
	 * them.
	 */
	private ArrayList<View> stateViews;
	
	/**
	 * A null value means no receiver is registered; registering and unregistering both key off
	 * this.
	 */
	private BroadcastReceiver pushReceiver = null;
	
	@Override
	public int getLayoutId() {
		return R.layout.square_list_layout;
	}
	
	@Override
	public void initTitle() {
		super.initTitle();
		menuIndex = 1;
		titleView.setText("人人广场");
	}
	
	@Override
	public void initViews() {
		super.initViews();
		adapter = new RoastAdapter(activity);
		adapter.setRoastImageListener(new SquareImageClickListener(this));
		adapter.setActionCallBackListener(this);
		
		loadingView = findViewById(R.id.loading);
		loadFailedView = findViewById(R.id.loadFailed);
		contentView = findViewById(R.id.content);
		emptyView = findViewById(R.id.noData);
		
		stateViews = new ArrayList<View>();
		if(emptyView !=null){
			stateViews.add(emptyView);
		}
		if(loadingView != null){
			stateViews.add(loadingView);
		}
		
		if(loadFailedView != null){
			stateViews.add(loadFailedView);
			// The reload button is looked up and wired only when a failed view exists.
			reloadButton = (Button)findViewById(R.id.btnReLoad);
			reloadButton.setOnClickListener(this);
		}
		
		if(contentView != null){
			stateViews.add(contentView);
		}
		
		topicEntryView = findViewById(R.id.imgRight1);
		newTopicView = findViewById(R.id.imgRight2);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		topicEntryView.setOnClickListener(this);
		newTopicView.setOnClickListener(this);
		// Pulling from either end goes to the same SquareRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new SquareRefreshListener(this));
		noNewTopic = false;
		loadRoasts();
		
		showNewReplyToast();
		registerPushReceiver();
	}
	
	protected void showEmptyView() {
		if(emptyView != null )
			showOnlyView(emptyView);
	}
	
	/**
	 * The view to show need not be in stateViews; showRoasts passes listView, which is made
	 * visible after all state views are hidden.
	 */
	protected void showOnlyView(View view){
		for(View v : stateViews){
			v.setVisibility(View.GONE);
		}
		view.setVisibility(View.VISIBLE);
	}
	
	protected void showLoadingView() {
		if(loadingView != null)
			showOnlyView(loadingView);
	}

	protected void showLoadFailedView() {
		if(loadFailedView != null)
			showOnlyView(loadFailedView);
	}

	/**
	 * 加载广场话题数据
	 */
	final void loadRoasts(){
		// When offline, no request is sent; the stop-refresh task is still posted and the failed
		// view is shown.
		if(isNetworkAvailable()){
			Map<String, String> params = CommonParams.create();
			params.put("clientType", "1");
			params.put("pageIndex", ""+pageIndex);//第几页
			params.put("pageSize", "" + AppConfig.PAGE_SIZE);//每页有多少条
			params.put("time ", "");
			ApiRequest.sendRequest("/roast", params,new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo resultInfo) {
					// Posted before the status check so it runs on success and failure alike, on
					// the thread whose looper the field-created handler uses.
					handler.post(new SquareStopRefreshTask(SquareListActivity.this));
					if (resultInfo.getStatus() == 200) {
						try {
							// A missing "data" field throws JSONException, which lands in the
							// failed view rather than the empty view.
							roastList = JSON.parseArray(resultInfo.getJsonObj()
									.getString("data"),  RoastBean.class);
							showRoasts();
						} catch (JSONException e) {
							Logger.error("SquareListActivity",e.toString());
							showLoadFailedView();
						}
					} 
					else {
						showToast(resultInfo.getMessage());
						showLoadFailedView();
					}
				}
			});
			// Later pages keep the current list on screen instead of switching to the loading
			// view.
			if (pageIndex == 1) {
				showLoadingView();
			}
		}else{
			handler.post(new SquareStopRefreshTask(this));
			showLoadFailedView();
		}
	}
	
	final void showRoasts(){
		// An empty or null batch keeps the existing items; only the first page switches to the
		// empty view, while any page may show a toast.
		if ((roastList == null) || roastList.size() == 0) {
			if (pageIndex == 1) {
				showEmptyView();
				TextView info = (TextView) emptyView
						.findViewById(R.id.txt_nodata);
				info.setText("暂无数据");
			}
			if(noNewTopic){
				showToast("没有最新话题");
			}else if (lastPageReached) {
				showToast("亲，已经最后一页啦");
			}
			return;
		}
		// With a page size of 15, a batch of 12 sets lastPageReached, while a full batch of 15
		// clears it and restores pulling from both ends.
		if (roastList.size() < AppConfig.PAGE_SIZE) {// 返回结果少于15个，是最后一页
			lastPageReached = true;
		} else {
			lastPageReached = false;
			listView.setMode(Mode.BOTH);
		}
		// Page 1 replaces the items and re-attaches the adapter; other pages append to what is
		// shown.
		if (pageIndex == 1) {
			adapter.initItems(roastList);
			listView.setAdapter(adapter);
		} else {
			adapter.appendItem(roastList);
		}
		showOnlyView(listView);
	}
	
	final void showNewReplyToast(){
		// Does nothing when the application holds no pending push message.
		PushMessageBean bean = getFddApplication().getPushMessage();
		if(bean!= null){
			LayoutInflater inflater = this.getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom_toast_layout,null);
			layout.setOnClickListener(new SquareNewReviewClickListener(this, bean));
			TextView text = (TextView)layout.findViewById(R.id.toast_txt);
			text.setText("您有"+ bean.getMessageNum() + "条新的回应");
			extraContainer = (FrameLayout) findViewById(R.id.content_extra);
			extraContainer.addView(layout);
			// SquareHideViewTask is scheduled 5000 ms after the banner is added.
			handler.postDelayed(new SquareHideViewTask(this),5000);
		}
	}
	
	final void hideToastDelayed(){
		handler.postDelayed(new SquareHideViewTask(this),5000);
	}
	
	private void registerPushReceiver(){
		// The null check keeps repeated calls from registering a second receiver.
		if(this.pushReceiver == null){
			this.pushReceiver = new SquarePushReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.fdm.jpush.square.action");
			registerReceiver(this.pushReceiver, filter);
		}
	}
	
	private void unregisterPushReceiver(){
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
		// field is checked and then cleared.
		if( this.pushReceiver != null ){
			//取消注册
			unregisterReceiver(this.pushReceiver);
			this.pushReceiver = null;
		}
	}
	
	@Override
	public void onActionResult(Intent intent, int requestCode) {
		// Launched for a result so that the request code comes back through onActivityResult.
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 comes from the new-topic screen started below; for 1 or 2 the paging state is
		// reset and page 1 reloaded, whatever resultCode is.
		if (requestCode == 1 || requestCode == 2 ) {
			lastPageReached = false;
			pageIndex = 1;
			noNewTopic = false;
			loadRoasts();
		}
	}
	
	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.imgRight1:// 话题入口
			trackEvent("topic_entry");
			startActivity(new Intent(activity, UserTopicListActivity.class));
			break;
		case R.id.imgRight2:// 新话题入口
			trackEvent("new_topic_entry");
			Intent intent = new Intent(activity, ReviewTopicActivity.class);
			intent.putExtra("from", "title");
			startActivityForResult(intent, 1);
			break;
		// Resets the same three fields as onActivityResult before reloading from page 1.
		case R.id.btnReLoad:{
				lastPageReached = false;
				pageIndex = 1;
				noNewTopic = false;
				loadRoasts();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterPushReceiver();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		hideToastDelayed();
	}
}
