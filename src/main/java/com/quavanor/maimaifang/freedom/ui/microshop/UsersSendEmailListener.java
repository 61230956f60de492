/*
 * Handles the send button of the email dialog opened from UsersActivity. An address that fails
 * Validator.isEmail only produces a toast and keeps the dialog open. A valid one is sent through
 * the activity before the dialog closes.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import com.quavanor.core.util.Validator;
import com.quavanor.maimaifang.freedom.bean.DialogBean;
import com.quavanor.maimaifang.freedom.dialog.OnDialogSendListener;
import com.quavanor.maimaifang.freedom.dialog.SendEmailDialog;

class UsersSendEmailListener implements OnDialogSendListener {
    final UsersActivity activity;
    final SendEmailDialog dialog;
    UsersSendEmailListener(UsersActivity activity, SendEmailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSend(DialogBean dialogBean) {
        String emailAddress = dialogBean.getContent();
        if (!Validator.isEmail(emailAddress)) {
            activity.showToast("邮件格式不对");
        } else {
            activity.sendEmail(emailAddress);
            // Dismissing with state loss allowed means this cannot throw if the activity has
            // already saved its state.
            dialog.dismissAllowingStateLoss();
        }
    }
}
