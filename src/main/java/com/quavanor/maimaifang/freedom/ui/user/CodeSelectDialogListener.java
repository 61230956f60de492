package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

/**
 * The OK button asks for a voice code; the other one resends the SMS code. The dialog closes
 * either way.
 */
class CodeSelectDialogListener implements View.OnClickListener {
    final LoginActivity activity;
    final HttpResultDialog dialog;

    CodeSelectDialogListener(LoginActivity activityInstance, HttpResultDialog dialog) {
        this.activity = activityInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any button other than http_result_ok resends the SMS code.
        if (view.getId() == R.id.http_result_ok) {
            activity.requestVoiceCode();
        } else {
            activity.sendLoginCode();
        }

        // Dismissed after the chosen request is started, whichever button was tapped.
        dialog.dismiss();
    }
}
