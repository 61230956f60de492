package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Bitmap;
import android.view.View;

import com.quavanor.core.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Rounds the loaded avatar into the row it was loaded for; a friend without an avatar URL gets
 * no bitmap.
 */
class FriendAvatarLoadListener extends SimpleImageLoadingListener {
	final FriendViewHolder holder;

	/**
	 * The adapter is not kept.
	 */
	FriendAvatarLoadListener(FriendAdapter adapter, FriendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap leaves the row's current image as it is.
		if (loadedImage != null) {
			// Sets the image on the holder captured when the load began, not on the view passed
			// in.
			holder.avatar.setImageBitmap(BitmapUtils.toRoundBitmap(loadedImage));
		}
	}
}
