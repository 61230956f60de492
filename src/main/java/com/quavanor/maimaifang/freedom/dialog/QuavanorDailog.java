/*
 * Shows a message dialog whose texts and cancel-button visibility are all read from the fragment's
 * argument bundle, which the static factories fill and initView reads back. The two public
 * factories differ only in whether a cancel button is requested, and both go through
 * newInstance(Bundle). Both buttons share one onClick, which always dismisses first and then
 * notifies the registered OnBtnClickListener only for the OK button.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.core.widget.dialog.BaseDialogFragment;
import com.quavanor.maimaifang.freedom.R;

/**
 * 提示对话框: 内容, 确定按钮, 可选的取消按钮.
 */
public class QuavanorDailog extends BaseDialogFragment implements View.OnClickListener {

	/**
	 * Notified only for the OK button, after the dialog has already been dismissed.
	 */
	public interface OnBtnClickListener {
		void OnBtnClickCallback(View v);
	}

	public interface onBtnCancelListener {
		void onBtnCancelCallback(View v);
	}

	private OnBtnClickListener btnClickListener;

	public static QuavanorDailog newInstance(String msgContent, String btnOkText) {
		return newInstance(buildArgs(msgContent, btnOkText));
	}

	public static QuavanorDailog newInstance(String msgContent, String btnOkText, String btnCancelText) {
		return newInstance(buildArgs(msgContent, btnOkText, true, btnCancelText));
	}

	/**
	 * Shared by the public factories and open to same-package callers that build their own bundle
	 * with the keys initView reads.
	 */
	static QuavanorDailog newInstance(Bundle args) {
		QuavanorDailog dialog = new QuavanorDailog();
		dialog.setArguments(args);
		return dialog;
	}

	public void setOnBtnClickListener(OnBtnClickListener listener) {
		btnClickListener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.http_result_dialog;
	}

	@Override
	public void initView(View view) {
		Bundle args = getArguments();
		TextView title = (TextView) view.findViewById(R.id.http_result_title);
		title.setText(args.getString("msgTitle"));
		// A null or empty msgTitle sets the title to GONE, so it takes no layout space.
		title.setVisibility(TextUtils.isEmpty(args.getString("msgTitle")) ? View.GONE : View.VISIBLE);
		((TextView) view.findViewById(R.id.http_result_msg)).setText(args.getString("msgContent"));
		Button ok = (Button) view.findViewById(R.id.http_result_ok);
		ok.setText(args.getString("btnOkText"));
		ok.setOnClickListener(this);
		Button cancel = (Button) view.findViewById(R.id.http_result_cancel);
		cancel.setText(args.getString("btnCancelText"));
		// The cancel button stays GONE unless isShowCancelButton is true; a missing key reads as
		// false.
		cancel.setVisibility(args.getBoolean("isShowCancelButton") ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing happens for both buttons; a cancel click does nothing more.
		dismiss();
		if (v.getId() == R.id.http_result_ok && btnClickListener != null) {
			btnClickListener.OnBtnClickCallback(v);
		}
	}
}
