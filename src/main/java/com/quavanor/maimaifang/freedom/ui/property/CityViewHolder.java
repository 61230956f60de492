/*
 * Holds the header, divider and name views of one city row, all looked up together by bindViews,
 * along with the CityAdapter that created the holder.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

/**
 * The views of one city row (select_city_item_layout).
 */
class CityViewHolder {
	final PropertySelectCityActivity.CityAdapter adapter;
	View hotCityHeader;
	View sectionHeader;
	TextView hotCityTitle;
	View lastDivider;
	View bottomDivider;
	TextView nameText;

	CityViewHolder(PropertySelectCityActivity.CityAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Must be called with the inflated row before any view field is read; until then every view
	 * field is null. Each lookup searches only inside the given row.
	 */
	void bindViews(View view) {
		hotCityHeader = ViewUtils.findView(view, R.id.select_city_hot_header);
		sectionHeader = ViewUtils.findView(view, R.id.select_city_section);
		hotCityTitle = ViewUtils.findView(view, R.id.select_city_hot_title);
		lastDivider = ViewUtils.findView(view, R.id.select_city_last_divider);
		bottomDivider = ViewUtils.findView(view, R.id.select_city_divider);
		nameText = ViewUtils.findView(view, R.id.select_city_name);
	}
}
