/*
 * Click listener that dismisses the HttpResultDialog it holds when its view is tapped; the
 * LoginActivity passed to the constructor is not stored.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

/**
 * Only closes the login error dialog.
 */
class LoginErrorDialogListener implements View.OnClickListener {
    final HttpResultDialog dialog;

    LoginErrorDialogListener(LoginActivity activityInstance, HttpResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
