package com.quavanor.maimaifang.freedom.ui.property;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlideWithPathMenuActivity;

/**
 * 首页: 两个标签页的楼盘列表.
 */
public class PropertyActivity extends BaseSlideWithPathMenuActivity {

	ViewPager viewPager;

	/**
	 * Shown only on the second page.
	 */
	View extraActionView;

	@Override
	public int getLayoutId() {
		return R.layout.property_layout;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		menuIndex = 4;
		titleView.setText("首页");
	}

	@Override
	public void initViews() {
		super.initViews();
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		extraActionView = findViewById(R.id.txtOperator);
		extraActionView.setVisibility(View.GONE);
		((RadioGroup) findViewById(R.id.rgTabs)).setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	@Override
	public void onClickListener(View v) {
	}

	/**
	 * 退出确认: 取消键之外的 "退出" 键关闭首页.
	 */
	@Override
	public void onBackPressed() {
		HttpResultDialog dialog = new HttpResultDialog(R.style.httpDialog);
		dialog.setListener(new HttpResultClickListener(this, dialog));
		dialog.setArguments(HttpResultDialog.buildArgs("确定要退出吗？", "取消", false, "退出"));
		dialog.show(getSupportFragmentManager(), "exit");
	}

	void onHttpResultCancel() {
		finish();
	}
}
