/*
 * Loads a URL into an ImageView through the shared Universal Image Loader instance, decoding to a
 * square target of the given width. Shape and placeholder are mutable settings read on every
 * display call, so they must be set before displaying. getCachedBitmap only looks in the loader's
 * memory cache and never starts a load.
 */
package com.quavanor.maimaifang.freedom.imagefetcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

/**
 * 按给定宽度加载图片 (Universal Image Loader): 内存缓存中已有的直接取出, 否则按形状加载, 加载中和失败时显示占位图.
 */
public class ImageFetcher {

	/**
	 * Used as both width and height of the requested ImageSize.
	 */
	private final int width;
	private ImageShape shape;
	/**
	 * Drawable resource id for the loading, empty-URL and failure states; stays 0 until
	 * setPlaceholder is called.
	 */
	private int placeholder;

	public ImageFetcher(Context context, int width) {
		this.width = width;
	}

	public Bitmap getCachedBitmap(String url) {
		if (url == null) {
			return null;
		}
		List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
		// Several cached sizes of one URL may exist; the first match is returned, or null when
		// none is cached.
		return bitmaps.isEmpty() ? null : bitmaps.get(0);
	}

	public void setShape(ImageShape shape) {
		this.shape = shape;
	}

	public void setPlaceholder(int resId) {
		this.placeholder = resId;
	}

	public void display(String url, ImageView imageView) {
		// Options are rebuilt on each call, so a changed shape or placeholder takes effect on the
		// next display.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder).showImageOnFail(placeholder).cacheInMemory(true)
				.displayer(shape == ImageShape.Circle ? new CircleBitmapDisplayer() : new SimpleBitmapDisplayer()).build();
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), options, new ImageSize(width, width), null, null);
	}
}
