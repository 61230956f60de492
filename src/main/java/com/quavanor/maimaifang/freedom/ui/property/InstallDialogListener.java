package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

/**
 * Every click closes the install prompt; its "确定" button (http_result_cancel) opens the map
 * app's page in the app market.
 */
class InstallDialogListener implements View.OnClickListener {
	final PropertyMapActivity activity;
	final HttpResultDialog dialog;

	InstallDialogListener(PropertyMapActivity activity, HttpResultDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override public void onClick(View v) {
		// Dismissed first, so every button closes the prompt.
		this.dialog.dismiss();
		// In this dialog the http_result_cancel id is the "确定" button. Only that button opens the
		// market page.
		if (v.getId() == R.id.http_result_cancel) {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.baidu.BaiduMap")));
		}
	}
}
