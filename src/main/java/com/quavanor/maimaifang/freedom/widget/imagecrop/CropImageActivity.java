/*
 * Activity that decodes the image at the intent's "path" with downsampling and cuts out the
 * largest centered 856:540 rectangle. On confirm it writes that rectangle as a JPEG in the cache
 * directory and returns the new file's path as the result.
 */
package com.quavanor.maimaifang.freedom.widget.imagecrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片: 读入 "path" 的图片, 取中间证件比例 (85.6:54) 的部分; 确定后存成新文件, 以 "path" 返回.
 */
public class CropImageActivity extends BaseActivity {

	/**
	 * Set in initData and read in onClickListener; the confirm button is wired up only after it is
	 * assigned.
	 */
	private Bitmap cropped;

	@Override
	public int getLayoutId() {
		return R.layout.crop_image_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText("裁剪图片");
	}

	@Override
	public void initData() {
		super.initData();
		String path = getIntent().getStringExtra("path");
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the image size without allocating pixels, so the sample size
		// can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Integer division by 1280 picks the step: a 4000-pixel long side gives 3, and anything
		// under 1280 gives 0, which is raised to 1 so no downsampling happens.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
		options.inJustDecodeBounds = false;
		Bitmap source = BitmapFactory.decodeFile(path, options);
		if (source == null) {
			showToast("图片没找到");
			finish();
			return;
		}
		// The width is limited either by the source width or by the height times 856/540. For
		// 1200x1000, 1000 * 856 / 540 = 1585, so the width stays 1200 and the height becomes 1200
		// * 540 / 856 = 756.
		int width = Math.min(source.getWidth(), source.getHeight() * 856 / 540);
		int height = width * 540 / 856;
		// Half the leftover space on each side centers the cut; for 1200x1000 the offset is (0,
		// 122).
		cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(cropped);
		findViewById(R.id.crop_ok).setOnClickListener(this);
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() != R.id.crop_ok) {
			return;
		}
		// The millisecond timestamp gives each saved crop a distinct file name, so an earlier
		// result is not overwritten.
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			showToast("图片保存失败");
			return;
		}
		// The caller gets back the new file's absolute path under the same "path" key it used to
		// pass the source.
		setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
		finish();
	}
}
