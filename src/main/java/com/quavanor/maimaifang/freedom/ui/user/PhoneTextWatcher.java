/*
 * TextWatcher that, after every edit, checks the activity's phoneEdit text against
 * RegexUtils.isPhone and turns loginButton on with white text or off with light gray text.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.quavanor.core.util.RegexUtils;
import com.quavanor.core.utils.ViewUtils;

/**
 * Enables the login button only while the phone input holds a valid number.
 */
class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity instance) {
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
        // Reads the field through activity.phoneEdit rather than the Editable argument, so
        // phoneEdit and loginButton must be assigned before the first text change fires.
        boolean valid = RegexUtils.isPhone(ViewUtils.getTextString(activity.phoneEdit));
        activity.loginButton.setEnabled(valid);
        activity.loginButton.setTextColor(valid ? Color.WHITE : Color.LTGRAY);
    }
}
