/*
 * Handles clicks on the buttons of an HTTP-result dialog shown by PropertyActivity: every click
 * closes the dialog, and only the cancel button also notifies the activity.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

class HttpResultClickListener implements View.OnClickListener {
	final PropertyActivity activity;
	final HttpResultDialog dialog;

	HttpResultClickListener(PropertyActivity activity, HttpResultDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override public void onClick(View v) {
		// Dismissal comes before the id check, so buttons other than cancel just close the dialog.
		this.dialog.dismiss();
		if (v.getId() == R.id.http_result_cancel) {
			this.activity.onHttpResultCancel();
		}
	}
}
