/*
 * Base for screens built on ExpandableListActivity, with the same title bar and state views as
 * BaseActivity, set up here by its own onCreate. onCreate hides the window title, creates the
 * tracker, inflates getLayoutId, adds the activity to ActivityStack and then binds the title bar
 * and state views, so show* calls work only after it. Each resume checks the application's
 * need-lock flag and opens LockActivity when it is set; onDestroy cancels pending requests and
 * removes the activity from the stack. Clicks go through onClick, which handles back before
 * passing every click to onClickListener.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.ui.activity.ActivityStack;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.ui.gesture.LockActivity;

import java.util.ArrayList;
import java.util.Set;

/**
 * 可展开列表Activity基类，包含标题栏与加载状态视图
 */
public abstract class BaseExpandListActivity extends ExpandableListActivity implements View.OnClickListener {
    private static final String logTag = BaseExpandListActivity.class.getSimpleName();
	protected ImageView leftImage, rightImage;
	protected TextView titleText, operatorText;
	protected Button reloadButton;
	protected Activity context;
	private View loadedView, loadingView, loadFailedView, nullTipView;
	private ArrayList<View> stateViews;
	private EventTracker tracker;
	/**
	 * Same logging as the callback in BaseActivity, with this class's own prefix.
	 */
	private TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int resultCode, String s, Set<String> set) {
            String jpushLog = "[BaseExpandListActivity] 设置别名结果：";
            String logs;
            switch (resultCode){
                case 0:
                    logs = "设置成功!";
                    break;
                case 6002:
                    logs = "设置失败，请重试!";
                    break;
                default:
                    logs = "设置错误，错误码：" + resultCode;
                    break;
            }

            LogUtils.debug(jpushLog + logs + "；设备别名：" + s + ";设备标签：" + set);
        }
    };
    private Dialog progressDialog = null;

	public abstract void onClickListener(View paramView);

	public abstract int getLayoutId();

	/**
	 * Hides all registered state views, then shows the given one, which must not be null.
	 */
	protected void showStateView(View show) {
		for (View v : stateViews) {
			v.setVisibility(View.GONE);
		}
		show.setVisibility(View.VISIBLE);
	}

	public void showToast(String txt) {
		NetworkUtils.showToast(context, txt);
	}

	/**
	 * Without R.id.r_header nothing is bound. When it exists, the back image is used without a
	 * null check and the other two are bound only when present.
	 */
	public void initTitleBar() {
		View r_header = findViewById(R.id.r_header);
		if (r_header != null) {
			titleText = (TextView) findViewById(R.id.txtTitle);
			leftImage = (ImageView) findViewById(R.id.imgLeft);
			leftImage.setImageResource(R.drawable.icon_back);
			leftImage.setOnClickListener(this);
			View mRightImage = findViewById(R.id.imgRight);
			if(mRightImage != null){
				rightImage = (ImageView) mRightImage;
				rightImage.setOnClickListener(this);
			}
			View mOperatorText = findViewById(R.id.txtOperator);
			if(mOperatorText != null){
				operatorText = (TextView) mOperatorText;
				operatorText.setOnClickListener(this);
			}
		}
	}
	
	/**
	 * Registers the views it finds in the order no data, loading, load failed, content. The reload
	 * button is only looked up here; this class sets no click listener on it.
	 */
	public void initStateViews() {
		loadingView = findViewById(R.id.loading);
		loadFailedView = findViewById(R.id.loadFailed);
		loadedView = findViewById(R.id.content);
		nullTipView = findViewById(R.id.noData);

		stateViews = new ArrayList<View>();
		if (nullTipView != null) {
			stateViews.add(nullTipView);
		}

		if (loadingView != null) {
			stateViews.add(loadingView);
		}
		if (loadFailedView != null) {
			stateViews.add(loadFailedView);
			reloadButton = (Button) findViewById(R.id.btnReLoad);
		}
		if (loadedView != null) {
			stateViews.add(loadedView);
		}

	}

	/**
	 * Runs on every resume, so LockActivity is started each time the screen returns while the flag
	 * is set.
	 */
	protected void checkLock() {
		FddApplication app = (FddApplication) getApplication();
		if (app.isNeedLock()) {
			startActivity(new Intent(this, LockActivity.class));
		}
	}
	
	public boolean isNetworkAvailable() {
		if(!NetworkUtils.isNetworkAvailable(context)){
			showToast("网络不给力");
			return false;
		}
		return true;
	}
	
	protected void showNoData() {
		if (nullTipView != null) {
			showStateView(nullTipView);
		}
	}

	protected void showLoading() {
		if (loadingView != null) {
			showStateView(loadingView);
		}
	}

	protected void showContent() {
		if (loadedView != null) {
			showStateView(loadedView);
		}
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.imgLeft:
			onBackPressed();
			break;
		default:
			break;
		}
		onClickListener(paramView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		if (tracker == null) {
			tracker = new EventTracker(this);
		}
		// Must come before initTitleBar and initStateViews, which look up their views in this
		// layout.
		setContentView(getLayoutId());
		ActivityStack.getInstance().addActivity(this);
		initTitleBar();
		initStateViews();

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		ApiRequest.cancelRequests(this.context);
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		tracker.onPause(this);
		tracker.onPageEnd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkLock();
		tracker.onResume(this);
		tracker.onPageStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Sends the same lock-time broadcast as BaseActivity on every stop.
		sendBroadcast(new Intent("com.quavanor.fangmm.ACTION_LOCK_TIME"));
	}
}
