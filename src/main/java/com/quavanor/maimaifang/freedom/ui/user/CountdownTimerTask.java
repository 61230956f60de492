/*
 * Each timer tick sends an empty message with what 1 to the login activity's handler, so the
 * countdown step runs on the handler's thread instead of the timer thread.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final LoginActivity activity;

    CountdownTimerTask(LoginActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
