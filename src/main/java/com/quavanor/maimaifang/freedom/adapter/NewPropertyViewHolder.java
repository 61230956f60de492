/*
 * Gathers the views of one new-property list item, from its image, name and price labels to the
 * broker, customer and deal texts and a search header. Each view is looked up once through
 * ViewUtils.findView, and the search edit box is hidden during construction, so every holder
 * starts with that box gone.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class NewPropertyViewHolder {
	LinearLayout itemLayout;
	FrameLayout imageLayout;
	ImageView image;
	TextView nameText;
	TextView areaText;
	TextView distanceText;
	TextView priceText;
	TextView tag1Text;
	TextView tag2Text;
	TextView tag3Text;
	TextView totalPriceText;
	TextView commissionText;
	TextView brokerText;
	TextView customerText;
	TextView dealText;
	View divider;
	
	/**
	 * Search header views; searchEdit is set GONE in the constructor, so binding code that needs
	 * the box has to make it visible again.
	 */
	View headerView;
	EditText searchEdit;
	
	
	/**
	 * Every lookup runs against itemView, so all these ids, search_edit included, must belong to
	 * the layout passed in.
	 */
	public NewPropertyViewHolder(View itemView) {
		itemLayout = ViewUtils.findView(itemView,R.id.property_item_body);
		imageLayout = ViewUtils.findView(itemView,R.id.property_item_image);
		image = ViewUtils.findView(itemView,R.id.property_image);
		nameText = ViewUtils.findView(itemView,R.id.property_item_name);
		areaText = ViewUtils.findView(itemView,R.id.property_item_area);
		distanceText = ViewUtils.findView(itemView,R.id.property_item_distance);
		priceText = ViewUtils.findView(itemView,R.id.property_item_price);
		tag1Text = ViewUtils.findView(itemView,R.id.property_item_label1);
		tag2Text = ViewUtils.findView(itemView,R.id.property_item_label2);
		tag3Text = ViewUtils.findView(itemView,R.id.property_item_label3);
		totalPriceText = ViewUtils.findView(itemView,R.id.property_item_total_price);
		commissionText = ViewUtils.findView(itemView,R.id.property_item_commission);
		divider = ViewUtils.findView(itemView,R.id.property_item_devider);
		headerView = ViewUtils.findView(itemView,R.id.search);
		// searchEdit must be found before it is hidden below. Only the edit box is set GONE;
		// headerView keeps whatever visibility the layout gives it.
		searchEdit = ViewUtils.findView(itemView,R.id.search_edit);
		//隐藏搜索框
		searchEdit.setVisibility(View.GONE);
		brokerText = ViewUtils.findView(itemView,R.id.property_item_broker);
		customerText = ViewUtils.findView(itemView,R.id.property_item_customer);
		dealText = ViewUtils.findView(itemView,R.id.property_item_deal);
	}

}
