/*
 * Collects an email address and hands it to the listener on send; the dialog itself neither checks
 * the address nor closes.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.view.View;
import android.widget.EditText;

import com.quavanor.core.widget.dialog.BaseDialogFragment;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.DialogBean;

/**
 * 发送到邮箱: 填写邮箱地址, 点发送交给 listener (由它检查地址并关闭对话框).
 */
public class SendEmailDialog extends BaseDialogFragment {

	private OnDialogSendListener listener;

	public void setListener(OnDialogSendListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.send_email_dialog;
	}

	@Override
	public void initView(View view) {
		final EditText emailInput = (EditText) view.findViewById(R.id.email_input);
		view.findViewById(R.id.email_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogBean bean = new DialogBean();
				// Trimmed so surrounding spaces never reach the listener; a blank field arrives as
				// an empty string.
				bean.setContent(emailInput.getText().toString().trim());
				// The listener must be set before the send button is clicked, since it is called
				// without a null check.
				listener.onSend(bean);
			}
		});
	}
}
