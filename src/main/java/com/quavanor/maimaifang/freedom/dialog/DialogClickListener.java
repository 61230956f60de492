package com.quavanor.maimaifang.freedom.dialog;

import android.view.View;

/**
 * 对话框中按钮的点击.
 */
public interface DialogClickListener {
	/**
	 * view is the clicked button; tell buttons apart by its id.
	 */
	void onDialogClick(View view);
}
