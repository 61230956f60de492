/*
 * Shows one RoastBean topic passed in the launching intent: a header with name, time, content,
 * comment count and optional image, followed by its replies from "/roast/replayList". The title's
 * right icon toggles favorite state through "/roast/favoriteOperate", and the input box posts
 * replies to "/roast/replayRoast". Tapping a reply fills the input with a "回复name:" prefix and
 * remembers that reply's id; sendReply strips that prefix and sends the id as replyId. After a
 * successful post, the reply list is fetched again through loadReplies and showReplies, which
 * share the lastPageReached and pageIndex paging state.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.StringUtil;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.AdapterMarker;
import com.quavanor.maimaifang.freedom.adapter.ReviewAdapter;
import com.quavanor.maimaifang.freedom.bean.ReviewBean;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.imagefetcher.ImageFetcher;
import com.quavanor.maimaifang.freedom.imagefetcher.ImageShape;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.util.ImageLoaderHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener,AdapterMarker {

	/**
	 * Read from the "roast" intent extra; TopicDetailPraiseCallback changes its praise flag and
	 * count in place.
	 */
	RoastBean roast;
	TextView praiseCountView;
	ImageView praiseIconView;
	/**
	 * The latest parsed reply list; onItemClick indexes into it to find the tapped reply.
	 */
	List<ReviewBean> replies;
	//是否到底了
	boolean lastPageReached = false;
	//页码
	int pageIndex = 1;
	PullToRefreshListView listView;
	ReviewAdapter adapter = null;
	/**
	 * 发送按钮
	 */
	private TextView sendView;
	/**
	 * 待回复评论ID
	 */
	long replyToId;
	
	/**
	 * Stays empty until a reply is tapped; sendReply strips it only when the input still starts
	 * with it.
	 */
	private String replyPrefix = "";
	/**
	 * 评论数量
	 */
	private TextView commentCountView;
	/**
	 * 名字
	 */
	private TextView nameView;
	/**
	 * 话题图片
	 */
	private ImageView topicImageView;
	/**
	 * 话题内容
	 */
	private TextView topicContentView;
	private TextView timeView;
	private ImageView refreshIconView;
	private LinearLayout refreshLayout;
	private Animation refreshAnimation = null;
	/**
	 * 要回复到最后
	 */
	private boolean scrollToLastReply = false;
	/**
	 * 回复输入框
	 */
	EditText replyInput;
	
	Handler handler = new Handler();
	/**
	 * Serves as both the shown icon and the favorite state; onClickListener compares it to choose
	 * between favoriting and unfavoriting.
	 */
	private int favoriteIconRes;
	
	@Override
	public int getLayoutId() {
		return R.layout.topic_detail_layout;
	}
	
	@Override
	public void initTitle() {
		super.initTitle();
		titleText.setText("话题");
		rightImage.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void initViews() {
		
		// From the "lastPosition" extra, defaulting to false; when set, showReplies selects the
		// last row.
		scrollToLastReply = getIntent().getBooleanExtra("lastPosition", false);
		
		super.initViews();
		adapter = new ReviewAdapter(activity);
		adapter.setActionCallBackListener(this);
		
		// The extra must be present, since isFavorite is called on it right away.
		roast = (RoastBean) getIntent().getSerializableExtra("roast");
		
		favoriteIconRes = R.drawable.ic_title_topic_shoucang;
		if(roast.isFavorite()){
			favoriteIconRes= R.drawable.xin_hover;			
		}
		rightImage.setImageResource(favoriteIconRes);
		
		listView = (PullToRefreshListView)this.findViewById(R.id.list);
		//评论输入框
		replyInput = (EditText)this.findViewById(R.id.et_topic);
		replyInput.setOnClickListener(new TopicDetailCursorListener(this));
		//发送按钮
		sendView = (TextView)this.findViewById(R.id.topic_send);
		sendView.setOnClickListener(this);
		
		// The traffic-saving preference and the Wi-Fi check both go to displayImage, which also
		// gets the suolue placeholder.
		boolean trafficSaving = PreferenceStore.getInstance(activity).getBoolean("wifi_mode_key",false);
		
		boolean isWIFI = NetworkUtils.isWifi(activity);
		View layout = LayoutInflater.from(activity).inflate(R.layout.topic_detail_header_layout, null);
		nameView = (TextView)layout.findViewById(R.id.topic_name);
		commentCountView = (TextView)layout.findViewById(R.id.topic_comments);
		topicImageView = (ImageView)layout.findViewById(R.id.imageView1);
		String url = roast.getImageUrl();
		if(StringUtil.isEmpty(url)){
			// INVISIBLE keeps the image's space in the header, and no click listener is attached.
			topicImageView.setVisibility(View.INVISIBLE);
		}
		else{
			topicImageView.setVisibility(View.VISIBLE);
			
			ImageLoaderHelper.displayImage(url, topicImageView, trafficSaving, R.drawable.suolue, !isWIFI);
			
			topicImageView.setOnClickListener(new TopicDetailImageClickListener(this));
		}
		
		refreshIconView = (ImageView)layout.findViewById(R.id.topic_refresh_image);
		refreshLayout = (LinearLayout)layout.findViewById(R.id.topic_refresh_layout);
		refreshLayout.setOnClickListener(this);
		refreshAnimation = AnimationUtils.loadAnimation(activity, R.anim.topic_refresh);
		if(refreshAnimation!= null){
			refreshIconView.startAnimation(refreshAnimation);
		}
		timeView = (TextView)layout.findViewById(R.id.topic_time);
		topicContentView = (TextView)layout.findViewById(R.id.topic_content);
		nameView.setText(roast.getName());
		timeView.setText(roast.getCreateTime());
		topicContentView.setText(roast.getContent());
		commentCountView.setText(roast.getCommentNum()+"条评论");
		// The header is added before setAdapter below; older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.getRefreshableView().addHeaderView(layout);
		
		// Only pulling from the bottom is enabled, to load more replies.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new TopicDetailRefreshListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		//获取评论列表
		loadReplies();
	}
	
	/**
	 * Offline, only the tracking event fires; the caller has already switched the icon, and the
	 * server result only produces a toast.
	 */
	private void toggleFavorite(final int operateType) {
		trackEvent("favorate_click");
		if (isNetworkAvailable()) {
			//网络正常
			Map<String, String> params = CommonParams.create();
			params.put("roastId", ""+ roast.getId());
			params.put("operateType", ""+operateType);
			ApiRequest.sendRequest("/roast/favoriteOperate", params,new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo resultInfo) {
					if (resultInfo.getStatus() == 200) {
						if (operateType == 0) {
							//收藏
							showToast("收藏成功！");
						} else if (operateType == 1) {
							//取消收藏
							showToast("取消收藏！");
						}
					} else {
						showToast(resultInfo.getMessage());
					}
				}
			});
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Resets the paging state and reloads the replies after a screen launched with request
		// code 1 or 2 returns.
		if (requestCode == 1 || requestCode == 2 ) {
			lastPageReached = false;
			pageIndex = 1;
			loadReplies();
		}
	}
	
	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.imgRight:// 状态图标
			// For example, while the icon is ic_title_topic_shoucang, a tap shows xin_hover and
			// sends operateType 0; the next tap sends 1.
			if(favoriteIconRes == R.drawable.ic_title_topic_shoucang){
				//改为心型标志
				rightImage.setImageResource(R.drawable.xin_hover);
				favoriteIconRes = R.drawable.xin_hover;
				toggleFavorite(0);
			}else{
				rightImage.setImageResource(R.drawable.ic_title_topic_shoucang);
				favoriteIconRes = R.drawable.ic_title_topic_shoucang;
				toggleFavorite(1);
			}
			break;
		case R.id.topic_send:
			sendReply();
			break;
		case R.id.topic_refresh_layout:{
			// Only replays the icon animation, linear over 1000 ms; it starts no reload.
			refreshAnimation.setInterpolator(new LinearInterpolator());
			if(refreshAnimation!= null){
				refreshAnimation.setDuration(1000);
				refreshIconView.startAnimation(refreshAnimation);
			}
			break;
		}
		default:
			break;
		}
	}
	/**
	 * 获取帖子回复列表
	 */
	final void loadReplies(){
		if(isNetworkAvailable()){
			// Once the last page is reached, no request is sent; the pull is ended and a toast is
			// shown.
			if(lastPageReached){
				handler.post(new TopicDetailStopRefreshTask(this));
				showToast("亲，已经最后一页啦");
				showStateView(listView);
				return;
			}
			Map<String, String> params = CommonParams.create();
			// Only roastId is sent, with no paging parameters.
			params.put("roastId", ""+roast.getId());
			ApiRequest.sendRequest("/roast/replayList", params,
				new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo resultInfo) {
					handler.post(new TopicDetailStopRefreshTask(TopicDetailActivity.this));
					if (resultInfo.getStatus() == 200) {
						try {
							replies = JSON.parseArray(resultInfo.getJsonObj()
											.getString("data"),ReviewBean.class);
							showReplies();
						} catch (JSONException e) {
							Logger.error("TopicDetailActivity",e.toString());
						}
					} else {
						showToast(resultInfo.getMessage());
					}
				}
			});
			if (pageIndex == 1) {
				//等待数据
				showLoading();
			}
		}else{
			// Offline, the pull is only stopped, with no toast and no state change.
			handler.post(new TopicDetailStopRefreshTask(this));
		}
	}
	
	final void showReplies(){
		if ((replies == null) || replies.size() == 0) {
			showStateView(listView);
			return;
		}
		// A fetch of 37 replies sets lastPageReached, so the next pull from the end shows the
		// last-page toast without a request.
		if (replies.size() < 1000) {// 返回结果少于1000个，是最后一页
			lastPageReached = true;
		} else {
			lastPageReached = false;
		}
		if (pageIndex == 1) {
			adapter.initItems(replies);
			listView.setAdapter(adapter);
		} else {
			adapter.appendItem(replies);
		}
		if(scrollToLastReply){
			// Selects the last row so the view opens at the newest reply.
			listView.getRefreshableView().setSelection(adapter.getCount()-1);
		}
		showStateView(listView);
	}
	
	/**
	 * 发送回复
	 */
	private void sendReply() {
		// Trimmed first, so input with only spaces counts as empty; offline, nothing is sent and
		// no message is shown.
		String reply = replyInput.getText().toString().trim();
		if(isNetworkAvailable()){
			if (TextUtils.isEmpty(reply)) {
				showToast("请输入回复内容");
			} else {
				HashMap<String,String> params = CommonParams.create();
				params.put("device_unique", NetworkUtils.getDeviceUnique(activity));
				params.put("clientType","1");
				params.put("roastId",""+roast.getId());
				// With the prefix "回复A:", input "回复A:好" is sent as content "好" with the remembered
				// replyId.
				if(replyPrefix.length()>0 && reply.indexOf(replyPrefix) == 0){
					//去除“回复xxx:”前缀
					reply = reply.substring(replyPrefix.length());
					if(replyToId !=0){
						params.put("replyId", ""+ replyToId);
					}
				}
				params.put("content",reply);
				
				// Any text still containing "回复" also carries replyId when one is remembered.
				if(reply.indexOf("回复")>=0){
					if(replyToId !=0){
						params.put("replyId", ""+ replyToId);
					}
				}
				
				ApiRequest.sendRequest("/roast/replayRoast", params, new RequestListener() {
					@Override
					public void requestCallback(RequestResultInfo resultInfo) {
						replyToId = 0;
						dismissProgress();
						if(resultInfo.getStatus() == 200){
							try {
								showToast(resultInfo.getJsonObj().get("data").toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Resets lastPageReached so loadReplies does not stop at the last-page
							// check, then refetches and clears the input.
							listView.setAdapter(adapter);
							//重新获取列表
							lastPageReached = false;
							loadReplies();
							adapter.notifyDataSetChanged();
							replyInput.setText("");
							replyInput.setHint("请输入回复内容");
						}else{
							showToast(resultInfo.getMessage());
						}
					}
				});
				// Shown after the request is queued; the callback dismisses it on every status.
				showProgress("正在提交");
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Example: position 2 maps to replies[0]. Positions 0 and 1 are the two header rows, and
		// the last check keeps the index inside the list.
		if(replies!=null && replies.size()>0 && position >= 2 && position - 2 < replies.size()){
			ReviewBean bean = replies.get(position -2);// 头部占了两个
			replyPrefix = "回复" + bean.getFromName() + ":";
			replyInput.setText(replyPrefix);
			replyInput.requestFocus();
			replyInput.setSelection(replyPrefix.length());
			replyToId = bean.getId();
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	public void loadImage(String imageUrl,ImageView imageView,int loadingResId){
		// The fetcher is sized to 50 dp. A cached bitmap is set directly; otherwise the image is
		// fetched as a circle with the given placeholder.
		int imageWidth = NetworkUtils.dpToPx(activity, 50.0F);
		ImageFetcher imageFetcher = new ImageFetcher(activity, imageWidth);
		Bitmap bitmap = imageFetcher.getCachedBitmap(imageUrl);
		if(bitmap != null){
			imageView.setImageBitmap(bitmap);
		}
		else{
			imageFetcher.setShape(ImageShape.Circle);
			imageFetcher.setPlaceholder(loadingResId);
			imageFetcher.display(imageUrl, imageView);
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Stops the refresh icon animation each time the activity resumes.
		refreshIconView.clearAnimation();
	}
}
