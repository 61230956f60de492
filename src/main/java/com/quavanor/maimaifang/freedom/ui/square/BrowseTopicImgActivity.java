/*
 * Shows one image full screen: after the base views are set up, the shared ImageLoader loads the
 * URL from the intent extra into the browse image view; the activity handles no clicks.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.view.View;
import android.widget.ImageView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 全屏查看话题图片 ("imgUrl").
 */
public class BrowseTopicImgActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.browse_topic_img_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imgUrl"), (ImageView) findViewById(R.id.browse_image));
	}

	@Override
	public void onClickListener(View v) {
	}
}
