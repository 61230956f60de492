/*
 * Binds each Friend to one row of a list: name, phone, the getRenGou() count, a level badge, an
 * earnings line with only the number colored, a rounded avatar loaded through Universal Image
 * Loader, and a divider. getView recycles rows through a FriendViewHolder kept in the row's tag.
 * Because of that, every bind has to set each property again, not only the ones that differ from
 * the layout default.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Friend;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

final class FriendAdapter extends FddBaseAdapter<Friend> {

	private Context context;
	private final UserFriendActivity activity;
	
	public FriendAdapter(UserFriendActivity activity,Context context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder;

		// A row is inflated only when the list has none to recycle. Its holder is stored as the
		// tag, so later binds of the same view skip the view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.friend_list_item, null);
			holder = new FriendViewHolder(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}

		Friend friend = getItem(position);

		holder.nameText.setText(friend.getName());
		holder.phoneText.setText(friend.getPhone());
		holder.renGouText.setText("完成认购" + friend.getRenGou() + "笔");

		int level = friend.getLevel();
		// Levels 0 and 1 both get the red direct-friend badge, and level 2 gets the blue indirect
		// one.
		switch (level) {
		case 0:
		case 1:
			holder.levelText.setText("直接好友");
			holder.levelText.setBackgroundResource(R.drawable.vip_red_shape);
			break;
		case 2:
			holder.levelText.setText("间接好友");
			holder.levelText.setBackgroundResource(R.drawable.vip_blue_shape);
			break;
		default:
			break;
		}
		
		String money = friend.getMaiLi() + "";
		String label = "共收益" + money + "麦粒";
		SpannableStringBuilder style = new SpannableStringBuilder(label);
		ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.argb(0xff, 0xfa, 0x71, 0x23));
		// The span covers only the number. For a getMaiLi() of 12 the label is 共收益12麦粒, indexOf
		// gives 3 and the span is [3, 5).
		style.setSpan(orangeSpan, label.indexOf(money), label.indexOf(money) + money.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		holder.maiLiText.setText(style);

		// Avatars are cached in memory and on disc, decoded as RGB_565, downscaled by an integer
		// sample size, and drawn with 5-pixel rounded corners.
		DisplayImageOptions options = new DisplayImageOptions
				.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new RoundedBitmapDisplayer(5))
				.build();


		
		int width = NetworkUtils.dpToPx(mContext, 70.0F);
		
		
		String sizeSuffix = "." + width + "x" + width;
		ImageLoader.getInstance().displayImage(friend.getHeadImg(), holder.avatar, options,new FriendAvatarLoadListener(this,holder));

		// The divider is hidden under the last row and shown under every other row. Both branches
		// are needed, because a recycled last row would otherwise keep its divider hidden.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
