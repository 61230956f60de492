/*
 * Holds the title layout, text, money, type and icon views of one deals prize row, each found
 * through ViewUtils.findView.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;

class DealsPrizeViewHolder {
	RelativeLayout titleLayout;
	TextView contentText;
	TextView moneyText;
	TextView typeText;
	ImageView iconImage;
	
	/**
	 * No casts are written here; the field types decide the view classes returned, so a
	 * mismatching layout fails at assignment.
	 */
	public DealsPrizeViewHolder(View itemView) {
		titleLayout = ViewUtils.findView(itemView,R.id.deals_prize_item_title);
		contentText = ViewUtils.findView(itemView,R.id.deals_prize_item_text);
		moneyText = ViewUtils.findView(itemView,R.id.deals_prize_item_money);
		typeText = ViewUtils.findView(itemView,R.id.deals_prize_item_type_text);
		iconImage = ViewUtils.findView(itemView,R.id.deals_prize_item_icon);
	}
}
