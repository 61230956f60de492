/*
 * Keeps a two-tab radio group and a two-page pager in step: checking a tab moves the pager, and
 * swiping the pager checks the matching tab. Both are wired in initData after the base setup has
 * run.
 */
package com.quavanor.maimaifang.freedom.ui.ranking;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.RankPageAdapter;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlideWithPathMenuActivity;

/**
 * 排行榜 (left-menu row 0): the store ranking and the city ranking, one page each.
 */
public class RankingActivity extends BaseSlideWithPathMenuActivity implements RadioGroup.OnCheckedChangeListener {

	private ViewPager viewPager;
	private RadioGroup tabs;

	@Override
	public int getLayoutId() {
		return R.layout.ranking_layout;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		menuIndex = 0;
		titleView.setText("排行榜");
	}

	@Override
	public void initData() {
		super.initData();

		tabs = (RadioGroup) findViewById(R.id.rank_tabs);
		tabs.setOnCheckedChangeListener(this);
		viewPager = (ViewPager) findViewById(R.id.rank_pager);
		viewPager.setAdapter(new RankPageAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Page 0 checks the store tab and any other page checks the city tab. The check
				// fires onCheckedChanged, which sets the same page again.
				tabs.check(position == 0 ? R.id.rank_store_tab : R.id.rank_city_tab);
			}
		});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the store tab maps to page 1.
		viewPager.setCurrentItem(checkedId == R.id.rank_store_tab ? 0 : 1);
	}

	@Override
	public void onClickListener(View v) {
	}
}
