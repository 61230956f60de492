/*
 * Counts started activities through the lifecycle callbacks and, when the lock-time broadcast
 * arrives with that count at zero and a gesture set, marks the app as needing a lock. On the next
 * activity resume, while the flag is set, that activity launches LockActivity for a result.
 * register must be called with the application to hook up both the receiver and the callbacks.
 */
package com.quavanor.maimaifang.freedom.ui.gesture;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.ui.base.BaseExpandListActivity;

/**
 * 手势锁定: 每个页面停止时发出 "com.quavanor.fangmm.ACTION_LOCK_TIME". 收到时若应用已没有
 * 可见的页面 (被切到后台) 且设置过手势, 就置 needLock; 回到应用时恢复的页面上打开 LockActivity
 * (请求码 2, BaseActivity 据此清除标志). BaseExpandListActivity 自己在 checkLock 中打开它.
 */
public class LockTimeReceiver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    private final FddApplication app;
    /**
     * Started minus stopped activities; zero means none is visible.
     */
    private int startedCount;

    private LockTimeReceiver(FddApplication app) {
        this.app = app;
    }

    public static void register(FddApplication app) {
        LockTimeReceiver receiver = new LockTimeReceiver(app);
        app.registerReceiver(receiver, new IntentFilter("com.quavanor.fangmm.ACTION_LOCK_TIME"));
        app.registerActivityLifecycleCallbacks(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Example: moving from page A to B starts B before A stops, so the count goes 1, 2, 1 and
        // no lock is set; pressing home stops the last page, the count reaches 0 and the lock is
        // set.
        if (startedCount == 0 && app.getSharedPreferences("gesture_lock_file", Context.MODE_PRIVATE)
                .getBoolean("gesture_key", false)) {
            app.setNeedLock(true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // LockActivity itself is skipped so resuming it never stacks another lock screen.
        if (app.isNeedLock() && !(activity instanceof LockActivity)
                && !(activity instanceof BaseExpandListActivity)) {
            activity.startActivityForResult(new Intent(activity, LockActivity.class), 2);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
