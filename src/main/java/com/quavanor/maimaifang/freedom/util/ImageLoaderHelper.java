package com.quavanor.maimaifang.freedom.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.a.e;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f_2;
import com.nostra13.universalimageloader.core.g_2;
import com.nostra13.universalimageloader.core.h;
import com.nostra13.universalimageloader.core.j;

public class ImageLoaderHelper {
	/**
	 * 加载图片,isLocal 和 showResId 都为 true 时加载本地资源图片,否则加载 url
	 * 
	 * @param url
	 *            图片url
	 * @param isLocal
	 *            是否为本地资源
	 * @param resId
	 *            资源id
	 * @param showResId
	 *            是否显示 加载本地图片
	 */
	public static void displayImage(String url, ImageView imageView,
			boolean isLocal, int resId, boolean showResId) {
		if (isLocal && showResId) {
			imageView.setImageResource(resId);
		} else {
			g_2.a().a(url, imageView);
		}
	}
	
	/*
	 * 去掉 url 末尾四个字符,拼上 size 和 ".jpg" 后加载;url 为空时不加载
	 */
	public static void displayImageWithSuffix(String url, ImageView imageView,
			final boolean isLocal, final int resId, final boolean showResId,String size, Context mContext) {
		if (isLocal && showResId) {
			imageView.setImageResource(resId);
		} else {
			if(url == null ||  url.equals("")){
				return;
			}
			// Assumes url ends in a four-character extension such as ".png"; "a/b.png" with size
			// "_200" becomes "a/b_200.jpg". A url shorter than 4 characters throws.
			String realUrl = url.substring(0, url.length()-4);
			realUrl+=size+".jpg";
			
			d_2 options = new f_2()
			.a(true).a(e.EXACTLY)
			.c(true).a();
			
			
			// The global loader is reconfigured with this config on every call before the image
			// loads.
			final h config = new j(mContext).a(3)
					.b(3).a().a(new com.nostra13.universalimageloader.a.a.b.c())
					.a(com.nostra13.universalimageloader.core.a.h.LIFO)
					.a().a(new com.nostra13.universalimageloader.a.b.a.c())
					.c(6 * 1024 * 1024).d(13).e(50 * 1024 * 1024)
					.f(100).a(new com.nostra13.universalimageloader.a.a.b.b()).a(options).b().c();
			g_2.a().a(config);
			g_2.a().a(realUrl, imageView);
		}
	}
}
