/*
 * Serializable holder for content to share: title, body text, a link and an image given in any of
 * three ways: a Bitmap, bitmapUrl or bitmapPath. Nothing here checks which image field is filled
 * or keeps them in step.
 */
package com.quavanor.maimaifang.freedom.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareContent implements Serializable {

	private static final long serialVersionUID = 8827819962520650933L;
	private String title;
	private String content;
	private String linkUrl;
	private Bitmap bitmap;
	private String bitmapUrl;
	private String bitmapPath;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getBitmapPath() {
		return bitmapPath;
	}

	public String getBitmapUrl() {
		return bitmapUrl;
	}

	public String getContent() {
		return content;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setBitmapPath(String bitmapPath) {
		this.bitmapPath = bitmapPath;
	}

	public void setBitmapUrl(String bitmapUrl) {
		this.bitmapUrl = bitmapUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * toString leaves out bitmapPath and prints the Bitmap through its own toString.
	 */
	@Override
	public String toString() {
		return "ShareContent [title=" + title + ", content=" + content
				+ ", linkUrl=" + linkUrl + ", bitmap=" + bitmap
				+ ", bitmapUrl=" + bitmapUrl + "]";
	}

}
