/*
 * Callback that receives the URL of the roast image that was clicked.
 */
package com.quavanor.maimaifang.freedom.adapter;

public interface RoastImageListener {
	public void onImageClick(String url);
}
