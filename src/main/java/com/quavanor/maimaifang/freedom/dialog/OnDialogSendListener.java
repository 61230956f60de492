/*
 * SendEmailDialog calls onSend with the trimmed input stored as the DialogBean's content.
 */
package com.quavanor.maimaifang.freedom.dialog;

import com.quavanor.maimaifang.freedom.bean.DialogBean;

/**
 * 对话框的发送按钮回调.
 */
public interface OnDialogSendListener {

	void onSend(DialogBean dialogBean);
}
