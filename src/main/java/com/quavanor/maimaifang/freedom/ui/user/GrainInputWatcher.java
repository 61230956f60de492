package com.quavanor.maimaifang.freedom.ui.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the yuan the typed grain is paid out as: 1 grain makes 1 yuan.
 */
class GrainInputWatcher implements TextWatcher {
    final UserAccountActivity activity;

    GrainInputWatcher(UserAccountActivity instance) {
        activity = instance;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String grain = s.toString();
        activity.rmbText.setText(TextUtils.isEmpty(grain) ? "0" : String.valueOf(Integer.parseInt(grain)));
    }
}
