/*
 * Dialog cancel callback that loads imageUrl into imageView as a circle via activity.loadImage,
 * with the ic_photo_menu placeholder.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.view.View;
import android.widget.ImageView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;

class TopicDetailImageCancelListener implements QuavanorDailog.onBtnCancelListener{
	
	TopicDetailActivity activity;
	
	String imageUrl;
	
	ImageView imageView;
	
	@Override
	public void onBtnCancelCallback(View v) {
		activity.loadImage(imageUrl, imageView, R.drawable.ic_photo_menu);
	}
}
