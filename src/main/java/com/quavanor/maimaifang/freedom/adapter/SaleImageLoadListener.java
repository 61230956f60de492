/*
 * When the image loader finishes, cuts the bitmap round with BitmapUtils.toRoundBitmap and shows
 * it in the holder's header image.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.quavanor.core.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SaleImageLoadListener extends SimpleImageLoadingListener {
	final SaleAdapter adapter;
	final SaleHolder holder;

	SaleImageLoadListener(SaleAdapter adapter, SaleHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * Sets holder.headerImage, not the view argument; failure and cancel keep
	 * SimpleImageLoadingListener's default empty handling.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {

		holder.headerImage.setImageBitmap(BitmapUtils.toRoundBitmap(loadedImage));
	}
}
