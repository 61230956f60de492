/*
 * Shows the surroundings of one property passed as the serializable "property" extra, with no
 * network request. Each of six categories (bus, metro, school, hospital, bank, other) becomes a
 * label/value row added to a vertical container, and categories with empty text are left out. The
 * content view is shown as soon as the rows are built.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

/**
 * 房源周边界面
 *
 */
public class PropertySurroundActivity extends BaseActivity {
	private PropertyBean propertyBean;
	private LinearLayout contentLayout;

	private void addSurroundItem(String key, String value) {
		// The row is inflated before the emptiness check, so for an empty value it is simply
		// discarded without being attached.
		View itemView = LayoutInflater.from(activity).inflate(R.layout.property_surrounds_item_layout, null);
		TextView keyView = ViewUtils.findView(itemView, R.id.property_surrounds_title);
		TextView valueView = ViewUtils.findView(itemView, R.id.property_surrounds_content);
		if (!TextUtils.isEmpty(value)) {
			keyView.setText(key);
			valueView.setText(value);
			// Each row gets a property_gap margin on the left, right and top only, so the space
			// between rows comes from the next row's top margin.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			int gap = (int) getResources().getDimension(R.dimen.property_gap);
			params.leftMargin = gap;
			params.rightMargin = gap;
			params.topMargin = gap;
			itemView.setLayoutParams(params);
			contentLayout.addView(itemView);
		}
	}

	private void fillSurroundItems() {
		// Without the extra, no rows are added and the content area stays empty.
		if (propertyBean != null) {
			addSurroundItem("公交", propertyBean.getGongjiao());
			addSurroundItem("地铁", propertyBean.getDitie());
			addSurroundItem("学校", propertyBean.getXuexiao());
			addSurroundItem("医院", propertyBean.getYiyuan());
			addSurroundItem("银行", propertyBean.getYinhang());
			addSurroundItem("其他", propertyBean.getQita());
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.property_surround_layout;
	}

	@Override
	public void initData() {
		super.initData();
		titleText.setText("周边详情");
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				propertyBean = (PropertyBean) bundle.getSerializable("property");
			}
		}
		contentLayout = ViewUtils.findViewInActivity(this, R.id.surrounds_content);
		fillSurroundItems();
		showContent();
	}

	@Override public void onClickListener(View v) {

	}
}
