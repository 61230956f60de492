/*
 * Runs a two-page form that binds an account. Page one collects the account type, bank address,
 * real name, account number and ID number, and checks them. Page two gathers up to two images and
 * sends everything to "/binding" as a multipart upload. Account types are fetched from
 * "/binding/card_type_list" at startup and offered in a drop-down popup that sets accountType.
 * Images come from the gallery (request 5) or the camera (request 6), both pass through
 * CropImageActivity (request 7), and imageTarget, set by the tapped image view, decides which slot
 * gets the decoded crop.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.util.BankCardUtils;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.util.IdCardUtils;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.http.uploadfile.RequestInterface;
import com.quavanor.core.http.uploadfile.UploadResult;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CardType;
import com.quavanor.maimaifang.freedom.dialog.GetImageTypeDialogFragment;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.widget.imagecrop.CropImageActivity;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 绑定提现账号
 */
@SuppressLint("SetJavaScriptEnabled")
public class AccountCardManager extends BaseActivity {

	/**
	 * Child 0 is the details page and child 1 the image page; validateAndNextPage and the back
	 * arrow move between them one step at a time.
	 */
	private ViewFlipper pageFlipper;
	private View pageOne;
	private View pageTwo;
	private View cardTypeSelectedView ;
	TextView cardTypeText;
	private EditText cardNoEdit;
	private EditText cardNameEdit;
	private EditText cardIdEdit;
	private Button nextButton;
	private ImageView cardImageView;
	Button submitButton;
	
	private ImageView bankImageView;
	View bankImgLayout;
	
	View cardOpenLayout;
	private EditText cardOpenEdit;
	PopupWindow typePopupWindow;
	/**
	 * Position of the chosen type in cardTypes, -1 until one is picked; the adapter shows the
	 * check image on this row alone.
	 */
	int selectedCardTypeIndex = -1;
	
	CardTypeAdapter cardTypeAdapter;
	/**
	 * Filled asynchronously by loadCardTypes; stays null if the network was down or the request
	 * failed, leaving the popup list empty.
	 */
	List<CardType> cardTypes;
	
	/**
	 * These four values are copied from the edit boxes only in validateAndNextPage, so
	 * submitCardInfo sends them as they were when page one was passed.
	 */
	private String accountNo;
	private String realName;
	private String idCardNo;
	/**
	 * Decoded crop results; either may stay null, but submission needs at least one.
	 */
	private Bitmap cardImage;
	private Bitmap bankImage;
	private String bankAddress;
	
	/**
	 * Static, so the value is shared by every instance in the process and survives until the
	 * camera result arrives; kept in the saved state with imageTarget for when the process is
	 * killed while the camera is in front.
	 */
	private static String photoFileName = "";
	/**
	 * 1 routes the next crop result to cardImage, 2 to bankImage; with -1 or any other value the
	 * decoded bitmap is dropped.
	 */
	private int imageTarget = -1;

	/**
	 * String form of the chosen CardType's type number; the value "1" skips the bank address and
	 * card number checks.
	 */
	String accountType;

	/**
	 * Camera shots are written under imageCardDir, which takePhoto creates on demand.
	 */
	public static final File externalStorageDir = Environment
			.getExternalStorageDirectory();
	public static final File appDir = new File(externalStorageDir,
			"fangdamai");
	public static final File imageCardDir = new File(appDir,
			"images/card");

	@Override
	public int getLayoutId() {
		return R.layout.account_card_manager_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText("\u7ed1\u5b9a\u63d0\u73b0\u8d26\u53f7");
	}
	
	@Override
	public void initData() {
		super.initData();
		
		pageFlipper = (ViewFlipper) findViewById(R.id.page_container);
		pageOne = findViewById(R.id.card_page_one);
		cardTypeSelectedView = findViewById(R.id.card_type_selected);
		cardTypeText = (TextView) findViewById(R.id.card_type);
		cardNoEdit = (EditText) findViewById(R.id.card_no);
		cardNameEdit = (EditText) findViewById(R.id.card_name);
		cardIdEdit = (EditText) findViewById(R.id.card_id);
		nextButton = (Button) findViewById(R.id.card_next);
		
		pageTwo = findViewById(R.id.card_page_two);
		cardImageView = (ImageView) findViewById(R.id.card_img);
		submitButton = (Button) findViewById(R.id.card_submit);
		
		bankImageView = (ImageView) findViewById(R.id.bank_img);
		bankImgLayout = findViewById(R.id.bank_img_lay);
		
		cardOpenLayout = findViewById(R.id.card_open_lay);
		cardOpenEdit = (EditText) findViewById(R.id.card_open);
		
		// Starts on page one whatever the layout declares.
		pageFlipper.setDisplayedChild(0);
		cardTypeSelectedView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		cardImageView.setOnClickListener(this);
		bankImageView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// The fetch starts here so the list can be ready before the popup opens; a failure is not
		// retried.
		loadCardTypes();
	}
	
	private void showImageSourceDialog() {
		FragmentManager fm = getSupportFragmentManager();
		GetImageTypeDialogFragment alertDialog = GetImageTypeDialogFragment.newInstance();
		alertDialog.setListener(new AccountCardDialogListener(this));
		alertDialog.show(fm, "fragment_getimagetype");
	}
	
	public void pickImageFromGallery() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		// onActivityResult handles request code 5 and passes the chosen image on to cropping.
		this.startActivityForResult(intent, 5);
	}

	public void takePhoto() {
		// The camera is launched only when external storage is mounted; otherwise nothing happens
		// and no message is shown.
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			try {
				photoFileName = "";
				// The name is the current time in milliseconds plus ".png", kept in the field so
				// case 6 can rebuild the same path once the camera returns.
				photoFileName = String.valueOf(new Date().getTime()) + ".png";

				if (!imageCardDir.exists()) {
					imageCardDir.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(new File(imageCardDir, photoFileName));
				intent.putExtra("orientation", 0);
				// With EXTRA_OUTPUT the camera writes the full image to this file, so the result
				// intent is not used for the photo.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// If no camera app handles the intent, the exception is swallowed and the tap does
				// nothing.
				this.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e) {

			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored for all three request codes, and any exception in the
		// steps below is only printed.
		if (resultCode == RESULT_OK) {
			try {
				Uri uri;
				String picPath;
				Cursor cursor;
				Intent intent;
				switch (requestCode) {
				case 5:
					if (null == data) {
						return;
					}

					uri = data.getData();
					// A URI with an authority is resolved to a file path through the media store
					// DATA column; one without is treated as a file URI and its path is used
					// directly.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						cursor = getContentResolver().query(uri,
								new String[] { MediaStore.Images.Media.DATA },
								null, null, null);

						if (null == cursor) {
							showToast("\u56fe\u7247\u6ca1\u627e\u5230");
							return;
						}
						// Only the first row is read. If the cursor is empty, the column read
						// throws and the outer catch ends the flow, after the cursor is closed.
						try {
							cursor.moveToFirst();
							picPath = cursor.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
						} finally {
							cursor.close();
						}
						Log.i("AccountCardManager", "path=" + picPath);
						intent = new Intent(this,
								CropImageActivity.class);
						intent.putExtra("path", picPath);
						startActivityForResult(intent, 7);

					} else {
						picPath = data.getData().getPath();
						Log.i("AccountCardManager", "path=" + picPath);
						intent = new Intent(this,
								CropImageActivity.class);
						intent.putExtra("path", picPath);
						startActivityForResult(intent, 7);
					}

					break;
				case 6:
					// Rebuilt from photoFileName, which must still hold the name set in takePhoto
					// or restored from the saved state.
					File photo = new File(imageCardDir, photoFileName);
					picPath = photo.getAbsolutePath();
					intent = new Intent(this, CropImageActivity.class);

					intent.putExtra("path", picPath);
					startActivityForResult(intent, 7);
					break;
				case 7:
					if (null == data) {
						return;
					}
					String path = data.getStringExtra("path");
					Log.i("AccountCardManager", "\u622a\u53d6\u5230\u7684\u56fe\u7247\u8def\u5f84\u662f = " + path);
					// decodeFile returns null for an unreadable file, and that null is then stored
					// and shown.
					Bitmap bitmap = BitmapFactory.decodeFile(path);
					if (imageTarget == 1) {
						cardImage = bitmap;
						cardImageView.setImageBitmap(bitmap);
					} else if (imageTarget == 2) {
						bankImage = bitmap;
						bankImageView.setImageBitmap(bankImage);
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The back arrow goes to onClickListener alone, which flips back from page two; the base class
	 * would finish the screen first.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgLeft) {
			onClickListener(view);
		} else {
			super.onClick(view);
		}
	}

	@Override
	public void onClickListener(View view) {
		switch (view.getId()) {
		case R.id.card_type_selected:
			showCardTypePopup();
			break;
		case R.id.card_next:
			validateAndNextPage();
			break;
		case R.id.card_img:
			imageTarget = 1;
			showImageSourceDialog();
			break;
		case R.id.bank_img:
			imageTarget = 2;
			showImageSourceDialog();
			break;
		case R.id.card_submit:
			submitCardInfo();
			break;
		case R.id.imgLeft:
			// On page one the back arrow closes the screen; on page two it flips back one page
			// with the closing animations.
			if (pageFlipper.getDisplayedChild() == 0) {
				finish();
			} else {
				pageFlipper.setInAnimation(activity, R.anim.activity_close_enter);
				pageFlipper.setOutAnimation(activity, R.anim.activity_close_exit);
				pageFlipper.setDisplayedChild(pageFlipper.getDisplayedChild() - 1);
			}
			break;
		}
	}
	
	/**
	 * Checks in a fixed order and stops at the first failure with a toast: type chosen, bank
	 * address (type other than "1"), name, account number, bank card format (type other than "1"),
	 * then ID number present and valid. Only when every check passes does it advance one page with
	 * the opening animations.
	 */
	private void validateAndNextPage() {
		if (TextUtils.isEmpty(accountType)) {
			showToast("\u8bf7\u9009\u62e9\u8d26\u53f7\u7c7b\u578b");
			return;
		}
		// Read even for type "1", so any text left in the hidden box is still sent.
		bankAddress = cardOpenEdit.getText().toString();
		if (!TextUtils.equals(accountType, "1")
				&& TextUtils.isEmpty(bankAddress)) {
			showToast("\u8bf7\u8f93\u5165\u5f00\u6237\u884c\u5730\u5740");
			return;
		}
		realName = cardNameEdit.getText().toString();
		if (TextUtils.isEmpty(realName)) {
			showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
			return;
		}
		accountNo = cardNoEdit.getText().toString();
		if (TextUtils.isEmpty(accountNo)) {
			showToast("\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u6216\u94f6\u884c\u8d26\u53f7");
			return;
		}
		if (!TextUtils.equals(accountType, "1")) {
			if (!BankCardUtils.isBankCardNo(accountNo)) {
				showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7");
				return;
			}
		}

		idCardNo = cardIdEdit.getText().toString();
		if (TextUtils.isEmpty(idCardNo)) {
			showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7");
			return;
		}

		if (!IdCardUtils.getInstance().isValid(idCardNo)) {
			showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7");
			return;
		}
		
		pageFlipper.setInAnimation(activity, R.anim.activity_open_enter);
		pageFlipper.setOutAnimation(activity, R.anim.activity_open_exit);
		pageFlipper.setDisplayedChild(pageFlipper.getDisplayedChild() + 1);
	}
	
	/**
	 * A new adapter and popup are built on each tap; being focusable and outside-touchable, the
	 * popup closes on a touch outside it.
	 */
	private void showCardTypePopup() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View contentView = inflater.inflate(R.layout.card_pop_layout, null);
		ListView listView = (ListView) contentView.findViewById(R.id.pop_list);
		cardTypeAdapter = new CardTypeAdapter();
		listView.setAdapter(cardTypeAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				selectedCardTypeIndex = position;
				cardTypeAdapter.notifyDataSetChanged();
				CardType cardType = cardTypeAdapter.getItem(position);
				cardTypeText.setText(cardType.getCardName());
				accountType = String.valueOf(cardType.getCardType());
				// Visibility of the bank address row is keyed on list position 0, not on the
				// accountType value.
				if (selectedCardTypeIndex == 0) {
					cardOpenLayout.setVisibility(View.GONE);
				} else {
					cardOpenLayout.setVisibility(View.VISIBLE);
				}
				typePopupWindow.dismiss();
			}
			
		});
		typePopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		typePopupWindow.setFocusable(true);
		typePopupWindow.setOutsideTouchable(true);
		// Drops the popup 2 pixels below the type selector.
		typePopupWindow.showAsDropDown(this.cardTypeSelectedView, 0, 2);
	}
	
	private void loadCardTypes() {
		if (!isNetworkAvailable()) {
			return;
		}
		HashMap<String, String> map = CommonParams.create();
		ApiRequest.sendRequest("/binding/card_type_list", map,
				new RequestListener() {

					@Override
					public void requestCallback(RequestResultInfo result) {
						// Status 200 parses the "data" field as a CardType array; any other status
						// shows the server message instead.
						if (result.getStatus() == 200) {
							try {
								cardTypes = JSON.parseArray(
										result.getJsonObj().getString("data"), CardType.class);
							} catch (JSONException e) {
								Logger.error("AccountCardManager", e.toString());
							}
						} else {
							showToast(result.getMessage());
						}
					}
				});
	}
	
	private void submitCardInfo() {
		if (!isNetworkAvailable()) {
			return;
		}
		// Parallel lists: the tag at index i names the upload part for the bitmap at index i, with
		// the card image first and then the bank image.
		List<String> imgTags = new ArrayList<String>();
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		if (cardImage != null) {
			imgTags.add("cdiImg");
			bitmaps.add(cardImage);
		}
		if (bankImage != null) {
			imgTags.add("bankImg");
			bitmaps.add(bankImage);
		}
		// Disabled to block repeat taps while the upload runs; the callback and the no-image
		// branch both enable it again.
		submitButton.setEnabled(false);
		
		HashMap<String, String> params = CommonParams.create();
		params.put("name", realName);
		params.put("CDI", idCardNo);
		params.put("type", accountType);
		params.put("bankAddress", bankAddress);
		params.put("account", accountNo);

		// A request is sent only when at least one image exists; with none, a toast asks for the
		// photo and nothing is sent.
		if (imgTags != null && imgTags.size() > 0) {
			new RequestInterface().uploadMultiple(activity, "/binding", params, imgTags, bitmaps,
					new RequestInterface.RequestResultListener() {

						@Override
						public void requestCallback(UploadResult uploadResult) {
							submitButton.setEnabled(true);
							if (uploadResult != null) {
								// Code 0 means success and closes the screen; any other code shows
								// the server message, and a null result only re-enables the
								// button.
								if (uploadResult.getCode() == 0) {
									showToast("\u56fe\u7247\u4e0a\u4f20\u6210\u529f");
									finish();
								} else {
									showToast(uploadResult.getMessage());
								}
							}
						}
					});
		} else {
			submitButton.setEnabled(true);
			showToast("\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u7167\u7247");
		}
	}
	
	/**
	 * Reads cardTypes directly, so its count is 0 until loadCardTypes has stored the list.
	 */
	private class CardTypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cardTypes == null ? 0 : cardTypes.size();
		}

		@Override
		public CardType getItem(int position) {
			if (cardTypes == null) {
				return null;
			}
			return cardTypes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new view gets its ViewHolder stored as the tag, and a reused
			// view reads that tag back.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(activity).inflate(R.layout.card_type_item_layout, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.card_item_name);
				holder.imageView = (ImageView) convertView.findViewById(R.id.card_item_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameText.setText(getItem(position).getCardName());
			// Row selection is drawn from selectedCardTypeIndex, which is why the item click calls
			// notifyDataSetChanged.
			if (selectedCardTypeIndex == position) {
				holder.imageView.setVisibility(View.VISIBLE);
			} else {
				holder.imageView.setVisibility(View.GONE);
			}
			return convertView;
		}
		
	}
	
	private class ViewHolder {
		private TextView nameText;
		private ImageView imageView;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the popup when the screen stops so it is not left showing over a hidden
		// window.
		if (typePopupWindow != null && typePopupWindow.isShowing()) {
			typePopupWindow.dismiss();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the camera file name and image target so a result that arrives after the process
		// was restarted can still be found and routed.
		outState.putString("photoFileName", photoFileName);
		outState.putInt("imageTarget", imageTarget);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Each key falls back to the current value when absent from the bundle.
		photoFileName = savedInstanceState.getString("photoFileName", photoFileName);
		imageTarget = savedInstanceState.getInt("imageTarget", imageTarget);
	}
	
}
