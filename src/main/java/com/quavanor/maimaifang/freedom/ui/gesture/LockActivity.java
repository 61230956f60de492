/*
 * Reuses the setup screen's tip and pattern view but checks each drawing against the saved pattern
 * instead of recording it.
 */
package com.quavanor.maimaifang.freedom.ui.gesture;

import android.content.Context;

/**
 * 手势解锁: 界面同设置手势; 画出设置时的图案才关闭并清除应用的锁定标志; 返回键把应用退到后台,
 * 不能绕过.
 */
public class LockActivity extends LockSetupActivity {

    @Override
    public void initData() {
        super.initData();
        titleText.setText("手势解锁");
    }

    @Override
    public void onPatternDetected(String pattern) {
        patternView.clearPattern();
        // With no pattern saved the lookup returns null, so every drawing is rejected.
        String saved = getSharedPreferences("gesture_lock_file", Context.MODE_PRIVATE)
                .getString("gesture_pattern", null);
        if (pattern.equals(saved)) {
            // needLock is cleared before finishing so the next resumed page does not open the lock
            // again.
            getFddApplication().setNeedLock(false);
            setResult(RESULT_OK);
            finish();
        } else {
            tipText.setText("图案错误，请重新绘制");
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
