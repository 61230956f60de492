/*
 * Caches one immediate-friend row's views, found once by id in the row, so a recycled row is
 * rebound without new lookups; the adapter argument is not used.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class ImmediateFriendViewHolder {

	TextView nameText;

	TextView phoneText;

	TextView renGouText;

	TextView friendCountText;

	TextView maiLiText;

	TextView maiLiZongText;

	ImageView avatar;

	View clickView;

	ImmediateFriendViewHolder(ImmediateFriendAdapter adapter, View convertView) {
		nameText = (TextView) convertView.findViewById(R.id.friend_name);
		phoneText = (TextView) convertView.findViewById(R.id.friend_phone);
		renGouText = (TextView) convertView.findViewById(R.id.friend_rengou);
		friendCountText = (TextView) convertView.findViewById(R.id.friend_count);
		maiLiText = (TextView) convertView.findViewById(R.id.friend_maili);
		maiLiZongText = (TextView) convertView.findViewById(R.id.friend_maili_zong);
		avatar = (ImageView) convertView.findViewById(R.id.friend_avatar);
		// The whole row is the click target, so a listener set on clickView covers the entire row.
		clickView = convertView;
	}
}
