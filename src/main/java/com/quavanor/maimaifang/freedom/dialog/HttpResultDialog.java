/*
 * Dialog fragment that shows a message with an OK button and an optional second button, taking all
 * of its text from the arguments bundle.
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
 * 请求结果对话框: 内容与两个按钮 (http_result_ok, http_result_cancel), 点击交给 listener.
 * The second button shows whenever it has a text: every caller that gives one also handles it.
 */
public class HttpResultDialog extends BaseDialogFragment {

	private View.OnClickListener listener;

	/**
	 * The no-argument constructor lets the framework recreate the fragment.
	 */
	public HttpResultDialog() {
	}

	public HttpResultDialog(int themeResId) {
		super(themeResId);
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.http_result_dialog;
	}

	@Override
	public void initView(View view) {
		// Arguments must be set before the dialog shows, under the keys msgContent, btnOkText and
		// btnCancelText.
		Bundle args = getArguments();
		view.findViewById(R.id.http_result_title).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.http_result_msg)).setText(args.getCharSequence("msgContent"));
		Button ok = (Button) view.findViewById(R.id.http_result_ok);
		ok.setText(args.getString("btnOkText"));
		// Both buttons get the listener held at this moment, so setListener must be called before
		// initView; one listener receives both clicks.
		ok.setOnClickListener(listener);
		Button cancel = (Button) view.findViewById(R.id.http_result_cancel);
		cancel.setText(args.getString("btnCancelText"));
		cancel.setVisibility(TextUtils.isEmpty(args.getString("btnCancelText")) ? View.GONE : View.VISIBLE);
		cancel.setOnClickListener(listener);
	}
}
