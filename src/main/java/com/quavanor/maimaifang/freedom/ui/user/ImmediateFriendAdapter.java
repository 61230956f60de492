/*
 * Binds each Friend to a row of the sortable friend list. A row shows name, phone, the getRenGou()
 * count, the size of the friend's own friend list, direct and total earnings with the numbers
 * colored, and an avatar. Rows are recycled through an ImmediateFriendViewHolder kept in the
 * view's tag. For that reason each bind resets the avatar and the click listener as well as the
 * texts.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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

class ImmediateFriendAdapter extends FddBaseAdapter<Friend> {

	private Context context;
	private final UserImmediateFriendActivity activity;

	public ImmediateFriendAdapter(UserImmediateFriendActivity activity, Context context) {
		super(context);

		this.activity = activity;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImmediateFriendViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.imme_friend_list_item, null);
			holder = new ImmediateFriendViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImmediateFriendViewHolder) convertView.getTag();
		}

		Friend friend = getItem(position);

		holder.nameText.setText(friend.getName());
		holder.phoneText.setText(friend.getPhone());
		holder.renGouText.setText("完成认购" + friend.getRenGou() + "笔");

		// A null friend list counts as zero, so the label reads 共0好友 instead of failing.
		int friendCount = 0;
		if (friend.getFriendList() != null) {
			friendCount = friend.getFriendList().size();
		}
		holder.friendCountText.setText("共" + friendCount + "好友");

		String maiLiImme = friend.getMaiLi() + "";
		String stringMaiLiImme = "直接获益" + maiLiImme;
		SpannableStringBuilder styleMaiLiImme = new SpannableStringBuilder(stringMaiLiImme);
		ForegroundColorSpan spanMaiLiImme = new ForegroundColorSpan(Color.argb(0xff, 0xfa, 0x71, 0x23));
		// Only the number is colored: for a getMaiLi() of 8 the text is 直接获益8, indexOf gives 4 and
		// the span is [4, 5). SPAN_EXCLUSIVE_INCLUSIVE also colors text later inserted at the
		// span's end.
		styleMaiLiImme.setSpan(spanMaiLiImme, stringMaiLiImme.indexOf(maiLiImme), stringMaiLiImme.indexOf(maiLiImme) + maiLiImme.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.maiLiText.setText(styleMaiLiImme);

		String maiLiAll = friend.getMaiLiZong() + "";
		String stringMaiLiAll = "总获益" + maiLiAll;
		SpannableStringBuilder styleMaiLiAll = new SpannableStringBuilder(stringMaiLiAll);
		ForegroundColorSpan spanMaiLiAll = new ForegroundColorSpan(Color.argb(0xff, 0xfa, 0x71, 0x23));
		// The total works the same way with a three-character prefix, so a getMaiLiZong() of 20 is
		// colored over [3, 5).
		styleMaiLiAll.setSpan(spanMaiLiAll, stringMaiLiAll.indexOf(maiLiAll), stringMaiLiAll.indexOf(maiLiAll) + maiLiAll.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.maiLiZongText.setText(styleMaiLiAll);

		// Rows without an avatar URL skip loading and show the default picture, so a recycled row
		// drops the image (or a pending load) of the friend it showed before.
		if (!TextUtils.isEmpty(friend.getHeadImg())) {
			// The image is cached in memory and on disc, decoded as RGB_565, downscaled by an
			// integer sample size, and shown with 5-pixel rounded corners.
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5)).build();

			int width = NetworkUtils.dpToPx(mContext, 70.0F);
			String sizeSuffix = "." + width + "x" + width;
			ImageLoader.getInstance().displayImage(friend.getHeadImg(), holder.avatar, options, new ImmediateAvatarLoadListener(this, holder));
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
			holder.avatar.setImageResource(R.drawable.icon_saler_header);
		}

		// A new listener bound to this row's friend is set on every bind, so a recycled row never
		// acts on the friend it showed before.
		holder.clickView.setOnClickListener(new ImmediateItemClickListener(this,friend));
		return convertView;
	}

}
