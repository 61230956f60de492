/*
 * Base activity that fixes portrait orientation, hides the title bar, inflates the subclass layout
 * and registers itself with ActivityStack on create, then unregisters on destroy. When isLazyLoad
 * returns false, initViews and then initData run at the end of onCreate. Otherwise the subclass
 * must call them itself.
 */
package com.quavanor.core.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.quavanor.core.BaseApplication;

/**
 * Activity基类.
 */
public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Points at this instance once onCreate has run; null before that.
	 */
	public Activity activity;

	/**
	 * 应用实例
	 */
	protected BaseApplication application;

	/**
	 * 取得布局id
	 * 
	 * @return
	 */
	public abstract int getLayoutId();

	/**
	 * 初始化控件
	 */
	public abstract void initViews();

	/**
	 * 初始化数据
	 */
	public abstract void initData();

	public boolean destroyed = false;

	/**
	 * 是否懒加载. 返回false时在onCreate中初始化控件和数据, 默认返回true.
	 * 
	 * @return
	 */
	public boolean isLazyLoad() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// This must run before setContentView below, because the window rejects feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		// The cast requires the application class to extend BaseApplication, or onCreate throws
		// ClassCastException.
		application = (BaseApplication) getApplication();
		setContentView(getLayoutId());

		// 添加到堆栈
		ActivityStack.getInstance().addActivity(this);

		// 懒加载初始化
		if (!isLazyLoad()) {
			initViews();
			initData();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy and never cleared, so a true value marks a finished instance
		// for any code holding a reference.
		destroyed = true;
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
