/*
 * Base for pages with the sliding side menu: initViews creates the event tracker, finds the title,
 * lets subclasses fill it through initTitle and, unless menuType is -1, pins three buttons to the
 * bottom-right of the window. Clicks arrive in onClick, which toggles the side menu for the left
 * title button and then always forwards to the subclass's onClickListener. The lifecycle hooks
 * report page time to the tracker, and onStop broadcasts the lock-time action and closes any open
 * progress dialog.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavanor.core.ui.activity.BaseSlidableActivity;
import com.quavanor.core.ui.fragment.BaseFragment;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.ui.user.LoginActivity;
import com.quavanor.maimaifang.freedom.widget.pathmenu.VerticalMenuLayout;

/**
 * 带侧边栏菜单与快捷 (path) 菜单的页面基类. 标题栏左侧按钮打开侧边栏; menuIndex 是侧边栏中
 * 当前页面的一行; menuType 为 -1 的页面没有快捷菜单.
 */
public abstract class BaseSlideWithPathMenuActivity extends BaseSlidableActivity {

	protected TextView titleView;
	/**
	 * Row of this page in LeftMenuFragment's list, read by that fragment; CustomersActivity sets 3
	 * in its initTitle, other pages keep -1 unless they set it.
	 */
	protected int menuIndex = -1;
	/**
	 * Defaults to 0, so the path menu is added unless a subclass sets -1 before initViews runs.
	 */
	protected int menuType;
	protected EventTracker tracker;
	private ProgressDialog progressDialog;

	@Override
	public boolean isLazyLoad() {
		return false;
	}

	@Override
	public BaseFragment createMenuFragment() {
		return new LeftMenuFragment();
	}

	/**
	 * 标题栏: 在 titleView 取得后调用.
	 */
	public void initTitle() {
		findViewById(R.id.imgLeft).setOnClickListener(this);
	}

	@Override
	public void initViews() {
		tracker = new EventTracker(this);
		titleView = (TextView) findViewById(R.id.txtTitle);
		// titleView is assigned first so that initTitle overrides can already set its text.
		initTitle();
		if (menuType != -1) {
			addPathMenu();
		}
	}

	@Override
	public void initData() {
	}

	private void addPathMenu() {
		VerticalMenuLayout pathMenu = new VerticalMenuLayout(this);
		pathMenu.setId(R.id.pathMenu);
		String[] texts = { "邀请用户", "客户进度", "推荐客户" };
		PathMenuClickListener listener = new PathMenuClickListener(this);
		// Ids follow the array order: 100 邀请用户, 101 客户进度, 102 推荐客户; one PathMenuClickListener
		// serves all three buttons.
		for (int i = 0; i < texts.length; i++) {
			Button button = new Button(this);
			// 路径菜单按钮的 id: 100, 101, 102
			button.setId(100 + i);
			button.setText(texts[i]);
			button.setOnClickListener(listener);
			pathMenu.addView(button);
		}
		// Added to the window's content frame, so the menu floats at the bottom-right above
		// whatever layout the page set.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		((FrameLayout) findViewById(android.R.id.content)).addView(pathMenu, params);
	}

	@Override
	public void onClick(View v) {
		// The left button toggles the side menu but is still passed on to onClickListener.
		if (v.getId() == R.id.imgLeft) {
			getSlidingMenu().toggle();
		}
		onClickListener(v);
	}

	public abstract void onClickListener(View v);

	public void closeMenu() {
		getSlidingMenu().showContent();
	}

	public void gotoLogin() {
		startActivity(new Intent(activity, LoginActivity.class));
	}

	public FddApplication getFddApplication() {
		return (FddApplication) getApplication();
	}

	public void trackEvent(String event) {
		tracker.onEvent(event);
	}

	public void showToast(String text) {
		NetworkUtils.showToast(activity, text);
	}

	/**
	 * Shows a toast as a side effect when there is no connection.
	 */
	public boolean isNetworkAvailable() {
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			showToast("网络不给力");
			return false;
		}
		return true;
	}

	public void showProgress(String msg) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	/**
	 * 请求返回后关闭 showProgress 打开的进度框.
	 */
	public void dismissProgress() {
		// The null check lets this run when no progress dialog is open, as onStop does on every
		// stop.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// tracker is created in initViews, so these calls depend on initViews having run first.
		tracker.onResume(this);
		tracker.onPageStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		tracker.onPause(this);
		tracker.onPageEnd();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Sent on every stop; LockTimeReceiver decides whether the app has actually gone to the
		// background.
		sendBroadcast(new Intent("com.quavanor.fangmm.ACTION_LOCK_TIME"));
		dismissProgress();
	}
}
