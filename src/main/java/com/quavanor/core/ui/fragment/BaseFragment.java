/*
 * Fragment base whose onCreateView inflates the layout from getLayoutId and then calls initViews.
 * By then rootView is set and activity and context both point to the host activity. Subclasses
 * must supply onClick.
 */
package com.quavanor.core.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类: 加载 getLayoutId() 布局后调用 initViews().
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	public Activity activity;

	public Context context;

	protected View rootView;

	/**
	 * 取得布局id
	 */
	protected abstract int getLayoutId();

	/**
	 * 初始化控件
	 */
	protected abstract void initViews();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		context = activity;
		// false leaves attaching the view to the fragment manager; container only supplies layout
		// params.
		rootView = inflater.inflate(getLayoutId(), container, false);
		initViews();
		return rootView;
	}
}
