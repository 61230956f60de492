/*
 * Click listener that dismisses the HttpResultDialog passed at construction. The clicked view is
 * not checked, so every button it is set on just closes that dialog.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

class DismissDialogListener implements View.OnClickListener {
    final RegisterActivity activity;
    final HttpResultDialog dialog;

    DismissDialogListener(RegisterActivity activityInstance, HttpResultDialog dialog) {
        this.activity = activityInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
