/*
 * Finds the image, name, area and type texts and divider of one sale item via ViewUtils.findView;
 * the field types decide the view classes returned, so a mismatching layout fails at construction.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class SaleItemViewHolder {
	ImageView saleImage;
	TextView nameText;
	TextView areaText;
	TextView typeText;
	View divider;
	
	public SaleItemViewHolder(View itemView) {
		saleImage = ViewUtils.findView(itemView,R.id.sale_image);
		nameText = ViewUtils.findView(itemView,R.id.sale_name);
		areaText = ViewUtils.findView(itemView,R.id.sale_area);
		typeText = ViewUtils.findView(itemView,R.id.sale_type);
		divider = ViewUtils.findView(itemView,R.id.doors_devide);
	}
}
