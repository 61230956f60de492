/*
 * Chooses between showing a bundled drawable and loading a remote image through Universal Image
 * Loader. Both methods show the drawable only when the WiFi-only setting is on and the device is
 * off WiFi; otherwise they load the URL. The suffix variant also rewrites the URL to a sized file
 * name and configures the loader before displaying.
 */
package com.quavanor.maimaifang.freedom.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper {
	/**
	 * 加载图片,isWifiMode 和 notOnWifi 都为 true 时加载本地资源图片,否则加载 url
	 * 
	 * @param url
	 *            图片url
	 * @param isWifiMode
	 *            是否只在 WiFi 下加载图片 (设置 "wifi_mode_key")
	 * @param resId
	 *            资源id
	 * @param notOnWifi
	 *            当前是否不在 WiFi 下
	 */
	public static void displayImage(String url, ImageView imageView,
			boolean isWifiMode, int resId, boolean notOnWifi) {
		if (isWifiMode && notOnWifi) {
			imageView.setImageResource(resId);
		} else {
			ImageLoader.getInstance().displayImage(url, imageView);
		}
	}
	
	/*
	 * 去掉 url 末尾四个字符,拼上 size 和 ".jpg" 后加载;url 为空时不加载
	 */
	public static void displayImageWithSuffix(String url, ImageView imageView,
			final boolean isWifiMode, final int resId, final boolean notOnWifi,String size, Context context) {
		if (isWifiMode && notOnWifi) {
			imageView.setImageResource(resId);
		} else {
			// An empty or null URL leaves the view unchanged, so it keeps whatever image it
			// already shows.
			if(url == null ||  url.equals("")){
				return;
			}
			// Drops the last four characters, such as an extension, and appends the size. For
			// example, "a/b.jpg" with size "_200" becomes "a/b" and then "a/b_200.jpg".
			String realUrl = url.substring(0, url.length()-4);
			realUrl+=size+".jpg";
			
			// Images are cached in memory and on disk and scaled down to the target size.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
			.cacheOnDisk(true).build();
			
			
			// The loader takes a configuration only once; later calls keep the first one.
			final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
					.threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
					.memoryCacheSize(6 * 1024 * 1024).memoryCacheSizePercentage(13).diskCacheSize(50 * 1024 * 1024)
					.diskCacheFileCount(100).diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).defaultDisplayImageOptions(options).writeDebugLogs().build();
			ImageLoader.getInstance().init(config);
			ImageLoader.getInstance().displayImage(realUrl, imageView);
		}
	}
}
