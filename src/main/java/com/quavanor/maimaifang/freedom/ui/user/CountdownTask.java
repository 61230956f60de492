/*
 * Timer task that, on each run, posts a message to the activity's countdownHandler, so the button
 * updates happen on the handler's thread rather than on the timer thread.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final RegisterActivity activity;

    CountdownTask(RegisterActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void run() {
        Message message = new Message();
        // The handler ignores what, so the value 1 only marks the message.
        message.what = 1;
        activity.countdownHandler.sendMessage(message);
    }
}
