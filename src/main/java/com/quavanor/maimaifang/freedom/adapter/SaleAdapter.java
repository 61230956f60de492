/*
 * Fills rows of a ranked list of people. Each bind first resets a recycled row to its defaults,
 * then applies rules by position. The first row gets a header and top spacing, the last a footer
 * and bottom spacing, and a lone row gets both; the first three rows show medal images. The type
 * from setType decides which figures are shown, the current user's row is drawn in a highlight
 * colour, and the member level picks the badge.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SaleBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 买手实体类适配器
 */
public class SaleAdapter extends FddBaseAdapter<SaleBean> {

	// 排行类型，为 1 时显示麦粒
	int type;

	public SaleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SaleHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.ranksaler_list_item, null);
			holder = new SaleHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SaleHolder) convertView.getTag();
		}

		SaleBean saleBean = getItem(position);
		if (saleBean != null) {
			// 加载图片
			holder.headerImage.setImageResource(R.drawable.icon_saler_header);
			ImageLoader.getInstance().cancelDisplayTask(holder.headerImage);

			// Defaults to true, so with no stored choice avatars are loaded.
			boolean isWifiMode = PreferenceStore.getInstance(mContext).getBoolean("wifi_mode_key",true);
			if (isWifiMode) {
				// Images are cached in memory and on disk, decoded as RGB_565, downsampled by an
				// integer factor, and drawn with corners rounded by 5 pixels.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true).cacheOnDisc(true)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.displayer(new RoundedBitmapDisplayer(5))
						.build();
				
				// The placeholder set above stays when the URL is empty or the mode is off, and the
				// previous person's load was cancelled, so a recycled row never shows their photo.
				if (!TextUtils.isEmpty(saleBean.getHeadImg())) {
					// 使用 ImageLoader.displayImage 加载图片
					ImageLoader.getInstance().displayImage(
							saleBean.getHeadImg() + "",
							holder.headerImage, options,
							new SaleImageLoadListener(this,holder));
				}
			}

			// Margins, the divider and the header and footer are reset, so a recycled row keeps
			// nothing from the position it last showed.
			ViewUtils.setMargins(holder.headerView, 0, 0, 0, 0);
			ViewUtils.setMargins(holder.footerView, 0, 0, 0, 0);
			ViewUtils.setMargins(holder.itemLayout, 0, 0, 0, 0);
			holder.divider.setVisibility(View.VISIBLE);
			holder.footerView.setVisibility(View.GONE);
			holder.headerView.setVisibility(View.GONE);

			// Example with 5 items: position 0 shows the header with a 20dp top item margin,
			// positions 1 to 3 keep the defaults, and position 4 shows the footer with a 20dp
			// bottom margin.
			if (position == 0) {
				holder.headerView.setVisibility(View.VISIBLE);
				ViewUtils.setMargins(holder.headerView, 0, 0, 0,
						NetworkUtils.dpToPx(mContext, 10));
				ViewUtils.setMargins(holder.itemLayout, 0,
						NetworkUtils.dpToPx(mContext, 20), 0, 0);

				// A single item is both first and last, so it gets header, footer and 20dp above
				// and below; the position > 0 check below keeps it from being handled twice.
				if (getCount() == 1) {
					holder.divider.setVisibility(View.GONE);
					holder.footerView.setVisibility(View.VISIBLE);
					ViewUtils.setMargins(holder.footerView, 0,
							NetworkUtils.dpToPx(mContext, 10), 0, 0);
					ViewUtils.setMargins(holder.itemLayout, 0,
							NetworkUtils.dpToPx(mContext, 20), 0,
							NetworkUtils.dpToPx(mContext, 20));
				}
			}

			if (position > 0 && position == getCount() - 1) {
				holder.divider.setVisibility(View.GONE);
				holder.footerView.setVisibility(View.VISIBLE);
				ViewUtils.setMargins(holder.footerView, 0,
						NetworkUtils.dpToPx(mContext, 10), 0, 0);
				ViewUtils.setMargins(holder.itemLayout, 0, 0, 0,
						NetworkUtils.dpToPx(mContext, 20));
			}
			
			holder.nameText.setText(saleBean.getName());
			// Type 1 shows earnings in the value field and moves the friend count to its own row;
			// other types show only the friend count.
			if (type == 1) {
				holder.friendLayout.setVisibility(View.VISIBLE);
				holder.labelText.setText("总获得麦粒：");
				holder.valueText.setText(saleBean.getMaili());
				holder.friendCountText.setText(saleBean.getHaoyou() + "人");
			} else {
				holder.friendLayout.setVisibility(View.GONE);
				holder.labelText.setText("总好友数：");
				holder.valueText.setText(saleBean.getHaoyou() + "人");
			}

			// Colours are set in both branches, because a recycled row may come from the user's
			// own highlighted row.
			if(saleBean.isMe()){
				holder.labelText.setTextColor(Color.parseColor("#0F82CE"));
				holder.nameText.setTextColor(Color.parseColor("#0F82CE"));
				holder.valueText.setTextColor(Color.parseColor("#0F82CE"));
				holder.friendCountText.setTextColor(Color.parseColor("#0F82CE"));
				holder.friendLabelText.setTextColor(Color.parseColor("#0F82CE"));
			}else{
				holder.nameText.setTextColor(Color.parseColor("#333333"));
				holder.labelText.setTextColor(Color.parseColor("#666666"));
				holder.valueText.setTextColor(Color.parseColor("#666666"));
				holder.friendCountText.setTextColor(Color.parseColor("#999999"));
				holder.friendLabelText.setTextColor(Color.parseColor("#999999"));
			}
			
			// Levels other than 1 to 3 clear the image and text, so a recycled row drops its
			// previous level.
			switch (saleBean.getLevel()) {
			case 1:
				holder.levelImage.setImageResource(R.drawable.icon_level_copper);
				holder.levelText.setText("铜牌会员");
				holder.levelText.setTextColor(Color.parseColor("#0F82CE"));
				break;
			case 2:
				holder.levelImage.setImageResource(R.drawable.icon_level_silver);
				holder.levelText.setText("银牌会员");
				holder.levelText.setTextColor(Color.parseColor("#F04441"));
				break;
			case 3:
				holder.levelImage.setImageResource(R.drawable.icon_level_gold);
				holder.levelText.setText("金牌会员");
				holder.levelText.setTextColor(Color.parseColor("#E37811"));
				break;
			default:
				holder.levelImage.setImageDrawable(null);
				holder.levelText.setText("");
				break;
			}

			// 设置各个图片
			holder.rankImage.setVisibility(View.VISIBLE);
			switch (position) {
			case 0:
				holder.rankImage.setImageResource(R.drawable.icon_sort_1);
				break;
			case 1:
				holder.rankImage.setImageResource(R.drawable.icon_sort_2);
				break;
			case 2:
				holder.rankImage.setImageResource(R.drawable.icon_sort_3);
				break;
			default:
				holder.rankImage.setVisibility(View.GONE);
				break;
			}
		}

		return convertView;
	}

	/**
	 * Takes effect on rows bound after the call; rows already on screen change only when redrawn.
	 */
	public void setType(int type) {
		this.type = type;
	}

}
