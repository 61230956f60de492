/*
 * Holds the child views of one property list item, found by id in the item view passed to the
 * constructor. This lets adapter code in this package fill the row through the package-private
 * fields without looking views up again.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class PropertyItemHolder {

	/**
	 * The given view must contain every id looked up here, trend and search parts included.
	 * searchEdit is used straight after its lookup, so construction depends on search_edit being
	 * found.
	 */
	public PropertyItemHolder(View view) {
		trendsLayout = ViewUtils.findView(view, R.id.property_item_trends_layout);
		bodyLayout = ViewUtils.findView(view, R.id.property_item_body);
		imageLayout = ViewUtils.findView(view, R.id.property_item_image);
		image = ViewUtils.findView(view, R.id.property_image);
		commissionIcon = ViewUtils.findView(view, R.id.property_icon_commission);
		nameText = ViewUtils.findView(view, R.id.property_item_name);
		areaText = ViewUtils.findView(view, R.id.property_item_area);
		distanceText = ViewUtils.findView(view, R.id.property_item_distance);
		priceText = ViewUtils.findView(view, R.id.property_item_price);
		labelLayout = ViewUtils.findView(view, R.id.property_item_label_layout);
		label1Text = ViewUtils.findView(view, R.id.property_item_label1);
		label2Text = ViewUtils.findView(view, R.id.property_item_label2);
		label3Text = ViewUtils.findView(view, R.id.property_item_label3);
		totalPriceText = ViewUtils.findView(view, R.id.property_item_total_price);
		openText = ViewUtils.findView(view, R.id.property_item_open);
		getRoomText = ViewUtils.findView(view, R.id.property_item_get_room);
		discountText = ViewUtils.findView(view, R.id.property_item_discount);
		commissionText = ViewUtils.findView(view, R.id.property_item_commission);
		prizeText = ViewUtils.findView(view, R.id.property_item_prize);
		activityText = ViewUtils.findView(view, R.id.property_item_activitys);
		dividerView = ViewUtils.findView(view, R.id.property_item_devider);
		searchView = ViewUtils.findView(view, R.id.search);
		searchEdit = ViewUtils.findView(view, R.id.search_edit);

		// 隐藏搜索输入框
		searchEdit.setVisibility(View.GONE);
	}

	/**
	 * trendsLayout and bodyLayout split the item into its trend header and its main body; the
	 * fields below belong to the body.
	 */
	RelativeLayout trendsLayout;
	LinearLayout bodyLayout;
	
	/**
	 * These fields are set only in the constructor, but they are not final, so other code in the
	 * package can reassign them.
	 */
	FrameLayout imageLayout;
	ImageView image;
	ImageView commissionIcon;
	TextView nameText;
	TextView areaText;
	TextView distanceText;
	TextView priceText;
	/**
	 * labelLayout wraps the three label texts so they can be shown or hidden as a group.
	 */
	LinearLayout labelLayout;
	TextView label1Text;
	TextView label2Text;
	TextView label3Text;
	TextView totalPriceText;
	TextView openText;
	TextView getRoomText;
	TextView discountText;
	TextView commissionText;
	TextView prizeText;
	TextView activityText;
	/**
	 * dividerView, searchView and searchEdit are plain or edit views rather than text fields, and
	 * searchEdit starts hidden whatever the layout says.
	 */
	View dividerView;
	View searchView;
	EditText searchEdit;
}
