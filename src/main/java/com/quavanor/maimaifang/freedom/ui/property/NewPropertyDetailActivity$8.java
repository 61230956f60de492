package com.quavanor.maimaifang.freedom.ui.property;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The detail page's gallery: one image per page from detailActivity.imageList; a tap opens it
 * through NetworkCheckClickListener.
 */
class NewPropertyDetailActivity$8 extends PagerAdapter {
	final NewPropertyDetailActivity detailActivity;

	NewPropertyDetailActivity$8(NewPropertyDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override public int getCount() {
		return detailActivity.imageList.size();
	}

	@Override public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(detailActivity);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(detailActivity.imageList.get(position), imageView);
		imageView.setOnClickListener(new NetworkCheckClickListener(this, position));
		container.addView(imageView);
		return imageView;
	}

	@Override public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
