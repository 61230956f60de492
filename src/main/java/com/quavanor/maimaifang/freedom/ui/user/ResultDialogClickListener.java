/*
 * Answers the result dialog's buttons. The OK button asks the register screen for a voice code,
 * any other button asks for the register code again, and either way the dialog is then dismissed.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

class ResultDialogClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final HttpResultDialog dialog;

    ResultDialogClickListener(RegisterActivity activityInstance, HttpResultDialog dialog) {
        this.activity = activityInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.http_result_ok) {
            activity.requestVoiceCode();
        } else {
            activity.requestRegisterCode();
        }

        // Dismissal comes after the request call, so it runs on both branches.
        dialog.dismiss();
    }
}
