/*
 * Given to the image loader for one row's avatar. When loading completes, it rounds the bitmap
 * with BitmapUtils and sets it on the avatar held by the row's view holder, not on the view the
 * loader reports. The adapter argument is not kept.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Bitmap;
import android.view.View;

import com.quavanor.core.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Rounds the loaded avatar into the row it was loaded for.
 */
class ImmediateAvatarLoadListener extends SimpleImageLoadingListener {
	final ImmediateFriendViewHolder holder;

	ImmediateAvatarLoadListener(ImmediateFriendAdapter adapter, ImmediateFriendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.avatar.setImageBitmap(BitmapUtils.toRoundBitmap(loadedImage));
	}
}
