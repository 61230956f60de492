package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.quavanor.core.util.RegexUtils;
import com.quavanor.core.utils.ViewUtils;

/**
 * Unchecking the agreement disables the register button; checking it again enables the button
 * when the phone is valid, as ButtonStateWatcher does.
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    AgreeCheckListener(RegisterActivity instance) {
        activity = instance;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both are needed: the box checked and the phone passing RegexUtils.isPhone. Grey text
        // marks the disabled button.
        boolean enabled = isChecked && RegexUtils.isPhone(ViewUtils.getTextString(activity.phoneInput));
        activity.registerButton.setEnabled(enabled);
        activity.registerButton.setTextColor(enabled ? Color.WHITE : Color.LTGRAY);
    }
}
