/*
 * TextWatcher that, after each edit of the straw amount, writes the whole-grain equivalent into
 * the activity's grainValueText.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the grain the typed straw converts to: 100 straw make 1 grain.
 */
class StrawInputWatcher implements TextWatcher {
    final UserAccountActivity activity;

    StrawInputWatcher(UserAccountActivity instance) {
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
        String straw = s.toString();
        // Integer division truncates, so 250 straw shows 2 and 99 shows 0. An empty field shows
        // "0" instead of being parsed.
        activity.grainValueText.setText(TextUtils.isEmpty(straw) ? "0" : String.valueOf(Integer.parseInt(straw) / 100));
    }
}
