/*
 * Runs one countdown step per message whatever its what value, and controls how the code button
 * looks. While seconds remain it shows them on a disabled grey button; at zero it stops the
 * countdown, resets to 60 and restores the button.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class LoginCountdownHandler extends Handler {
    final LoginActivity activity;

    LoginCountdownHandler(LoginActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.countdownSeconds >= 1) {
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setTextColor(Color.LTGRAY);
            activity.getCodeButton.setText("重新获取(" + activity.countdownSeconds + "s)");

            // Example: from 60, the first step shows 60s and leaves 59; the step showing 2s leaves
            // 1 and enables the voice code.
            activity.countdownSeconds--;
            // 倒计时剩1秒时启用语音验证码选择
            if (activity.countdownSeconds == 1) {
                activity.voiceCodeEnabled = true;
            }
        } else {
            activity.cancelCountdown();
            activity.countdownSeconds = 60;

            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(Color.WHITE);
            activity.getCodeButton.setText("获取验证码");
        }
    }
}
