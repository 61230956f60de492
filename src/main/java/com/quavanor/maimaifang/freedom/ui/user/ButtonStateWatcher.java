/*
 * Keeps the register button in step with the phone field. After every edit it enables the button
 * with white text only when the field's text passes RegexUtils.isPhone; otherwise it disables the
 * button and greys its text.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.quavanor.core.util.RegexUtils;
import com.quavanor.core.utils.ViewUtils;

class ButtonStateWatcher implements TextWatcher {
    final RegisterActivity activity;

    ButtonStateWatcher(RegisterActivity instance) {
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
        // Reads phoneInput directly rather than the edited text s, so the result is the same
        // whichever watched field changed.
        String mobile = ViewUtils.getTextString(activity.phoneInput);
        if (RegexUtils.isPhone(mobile)) {
            activity.registerButton.setEnabled(true);
            activity.registerButton.setTextColor(Color.WHITE);
        } else {
            activity.registerButton.setEnabled(false);
            activity.registerButton.setTextColor(Color.LTGRAY);
        }
    }
}
