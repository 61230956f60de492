package com.quavanor.maimaifang.freedom.ui.user;

import android.text.Editable;
import android.text.TextUtils;

/**
 * StrawInputWatcher for the grain input: shows the yuan the typed grain is paid out as, 1 grain
 * makes 1 yuan.
 */
class GrainInputWatcher extends StrawInputWatcher {

    GrainInputWatcher(UserAccountActivity instance) {
        super(instance);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String grain = s.toString();
        // Empty input shows 0; otherwise the grain count is shown as yuan, one to one, so "012"
        // shows 12.
        activity.rmbText.setText(TextUtils.isEmpty(grain) ? "0" : String.valueOf(Integer.parseInt(grain)));
    }
}
