package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.core.http.uploadfile.RequestInterface;
import com.quavanor.core.http.uploadfile.UploadResult;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.GetImageTypeDialogFragment;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

/**
 * 发表话题 ("from" = "title") 或回复 ("from" = "content", 回复话题 roastId 的评论 replyId):
 * 最多 150 字, 可附一张拍照或相册中的图片. 成功后返回 RESULT_OK.
 */
public class ReviewTopicActivity extends BaseActivity {

	EditText contentInput;
	TextView countText;
	Button submitButton;
	View uploadProgress;
	private ImageView imageView;
	String reviewType;
	long roastId;
	long replyId;
	Bitmap selectedImage;
	int remainingCount = 150;

	@Override
	public int getLayoutId() {
		return R.layout.review_topic_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		reviewType = getIntent().getStringExtra("from");
		roastId = getIntent().getLongExtra("roastId", 0);
		replyId = getIntent().getLongExtra("replyId", 0);
		titleText.setText("title".equals(reviewType) ? "发表话题" : "回复");
		contentInput = (EditText) findViewById(R.id.review_input);
		countText = (TextView) findViewById(R.id.review_count);
		submitButton = (Button) findViewById(R.id.review_submit);
		uploadProgress = findViewById(R.id.review_upload_progress);
		imageView = (ImageView) findViewById(R.id.review_pick_image);
		contentInput.addTextChangedListener(new ReviewTopicWordLimitWatcher(this));
		submitButton.setOnClickListener(new ReviewTopicSubmitListener(this));
		imageView.setOnClickListener(this);
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() == R.id.review_pick_image) {
			GetImageTypeDialogFragment dialog = GetImageTypeDialogFragment.newInstance();
			dialog.setListener(new ReviewTopicPickListener(this));
			dialog.show(getSupportFragmentManager(), "fragment_getimagetype");
		}
	}

	void pickFromCamera() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 6);
	}

	void pickFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 5);
	}

	/**
	 * 拍照 (6) 返回的缩略图或相册 (5) 中选的图片.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			selectedImage = requestCode == 6 ? (Bitmap) data.getExtras().get("data")
					: MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
			imageView.setImageBitmap(selectedImage);
		} catch (IOException e) {
			showToast("图片没找到");
		}
	}

	void submitWithImage(HashMap<String, String> params, String url) {
		new RequestInterface().upload(activity, url, params, "image", selectedImage,
				new RequestInterface.RequestResultListener() {
					@Override
					public void requestCallback(UploadResult result) {
						uploadProgress.setVisibility(View.GONE);
						submitButton.setEnabled(true);
						if (result.getCode() == 0) {
							submitted(result.getJson());
						}
					}
				});
	}

	void submitted(JSONObject json) {
		showToast(json.optString("data"));
		setResult(RESULT_OK);
		finish();
	}
}
