/*
 * Hosts the home screen: a pager of two PropertyFragment pages tied to a radio group, with a 切换城市
 * action in the title bar. Clicks on the fragments' rows reach this activity, which opens the
 * detail, trend, search or city screen according to the clicked view's id. Returning from the city
 * list with request code 550 refreshes both pages. The back key asks for confirmation instead of
 * leaving at once.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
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

	/**
	 * 最新成交, 新房推荐
	 */
	final PropertyFragment[] pages = { new PropertyFragment(true, 1), new PropertyFragment(true, 2) };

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
		// Hidden at start because page 0 shows first, and the action belongs to the second page
		// only.
		extraActionView.setVisibility(View.GONE);
		((TextView) extraActionView).setText("切换城市");
		// Clicks are handled in onClickListener under R.id.txtOperator.
		extraActionView.setOnClickListener(this);
		((RadioGroup) findViewById(R.id.rgTabs)).setOnCheckedChangeListener(new TabCheckedListener(this));
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				// The pages array is fixed, so getItem hands out the same two fragment instances
				// whenever it is asked.
				return pages.length;
			}

			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}
		});
		// 滑动翻页时选中对应的标签
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				((RadioButton) findViewById(position == 0 ? R.id.rbtnLeft : R.id.rbtnRight)).setChecked(true);
			}
		});
	}

	/**
	 * Rows carry their PropertyBean as tag: image and body open the detail, the news area the
	 * latest news; row 0's search bar opens the search, 切换城市 the city list.
	 */
	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.property_item_image:
		case R.id.property_item_body:
			// Image and body share one branch. Both open the detail for the PropertyBean the row
			// stored as the view's tag.
			trackEvent("click_detail_building");
			Intent detail = new Intent(activity, NewPropertyDetailActivity.class);
			detail.putExtra("property_id", ((PropertyBean) v.getTag()).getId());
			startActivity(detail);
			break;
		case R.id.property_item_trends_layout:
			PropertyBean property = (PropertyBean) v.getTag();
			Intent trends = new Intent(activity, PropertyTrendsActivity.class);
			// Opens the project's newest trend by newActivityId, unlike the detail page, which
			// picks a trend by the tapped row.
			trends.putExtra("trend_id", property.getNewActivityId());
			trends.putExtra("pid", "" + property.getId());
			trends.putExtra("pname", property.getName());
			startActivity(trends);
			break;
		case R.id.search:
			startActivity(new Intent(activity, PropertySearchActivity.class));
			break;
		case R.id.txtOperator:
			// 550 is the request code that onActivityResult checks.
			startActivityForResult(new Intent(activity, PropertySelectCityActivity.class), 550);
			break;
		}
	}

	/**
	 * Back from the city list (a row answers 550, the located-city button only stores the city):
	 * both lists load the stored city again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Neither the result code nor the data is read, so even a cancelled return refreshes the
		// lists.
		if (requestCode == 550) {
			for (PropertyFragment page : pages) {
				// Both fragments refresh, not only the visible one.
				page.refresh();
			}
		}
	}

	/**
	 * 退出确认: 取消键之外的 "退出" 键关闭首页.
	 */
	@Override
	public void onBackPressed() {
		HttpResultDialog dialog = new HttpResultDialog(R.style.httpDialog);
		dialog.setListener(new HttpResultClickListener(this, dialog));
		// The back key itself never calls finish; leaving goes through this dialog.
		dialog.setArguments(HttpResultDialog.buildArgs("确定要退出吗？", "取消", false, "退出"));
		dialog.show(getSupportFragmentManager(), "exit");
	}

	void onHttpResultCancel() {
		finish();
	}
}
