/*
 * Drives the resend-code countdown on the register screen, one tick per message. Each tick shows
 * the remaining seconds and counts down; once the count is spent, it cancels the countdown, resets
 * the count to 60 and re-enables the button.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Trace from 2: that tick shows 2s and sets the voice flag, the next shows 1s and leaves
        // 0, and the one after takes the reset branch.
        if (activity.countdownSeconds >= 1) {
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setTextColor(Color.LTGRAY);
            activity.getCodeButton.setText("重新获取(" + activity.countdownSeconds + "s)");

            // 倒计时剩1秒时置位语音验证码标志
            activity.countdownSeconds--;
            if (activity.countdownSeconds == 1) {
                activity.useVoiceCode = true;
            }
        } else {
            activity.cancelCountdown();
            // Resetting after cancelCountdown makes the next request start a fresh 60 second run.
            activity.countdownSeconds = 60;

            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(Color.WHITE);
            activity.getCodeButton.setText("获取验证码");
        }
    }
}
