/*
 * Holds the views of one friend row, found once by id in the row view, so a recycled row can be
 * rebound without looking them up again. The adapter argument is not used, and divider is kept as
 * a plain View.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

class FriendViewHolder {

	TextView nameText;

	TextView phoneText;

	TextView renGouText;

	TextView levelText;

	TextView maiLiText;

	ImageView avatar;

	View divider;

	FriendViewHolder(FriendAdapter adapter, View convertView) {
		nameText = (TextView) convertView.findViewById(R.id.friend_name);
		phoneText = (TextView) convertView.findViewById(R.id.friend_phone);
		renGouText = (TextView) convertView.findViewById(R.id.friend_rengou);
		levelText = (TextView) convertView.findViewById(R.id.friend_level);
		maiLiText = (TextView) convertView.findViewById(R.id.friend_maili);
		avatar = (ImageView) convertView.findViewById(R.id.friend_avatar);
		divider = convertView.findViewById(R.id.friend_divider);
	}
}
