/*
 * Records a gesture in two passes: the first drawing is held in firstPattern and the second is
 * compared with it; a match is saved before finishing, while a mismatch starts over from the first
 * pass.
 */
package com.quavanor.maimaifang.freedom.ui.gesture;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.widget.LockPatternView;

/**
 * 设置手势密码 (extra "lock_action_key" 0): 同一图案画两次后存入 "gesture_lock_file", 置
 * "gesture_key", 返回 RESULT_OK. LockActivity 沿用这个界面.
 */
public class LockSetupActivity extends BaseActivity implements LockPatternView.OnPatternListener {
    /**
     * Package-private so LockActivity can use them in its own onPatternDetected.
     */
    TextView tipText;
    LockPatternView patternView;
    /**
     * null means the next drawing is the first pass.
     */
    private String firstPattern;

    @Override
    public int getLayoutId() {
        return R.layout.gesture_lock_layout;
    }

    @Override
    public void initData() {
        super.initData();
        titleText.setText("设置手势密码");
        tipText = ViewUtils.findViewInActivity(this, R.id.lock_tip);
        tipText.setText("请绘制解锁图案");
        patternView = ViewUtils.findViewInActivity(this, R.id.lock_pattern);
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(String pattern) {
        // The view is cleared after every drawing so the next one starts blank.
        patternView.clearPattern();
        if (firstPattern == null) {
            firstPattern = pattern;
            tipText.setText("请再次绘制解锁图案");
        } else if (firstPattern.equals(pattern)) {
            getSharedPreferences("gesture_lock_file", Context.MODE_PRIVATE).edit()
                    .putString("gesture_pattern", pattern).putBoolean("gesture_key", true).commit();
            setResult(RESULT_OK);
            finish();
        } else {
            // Worked case: drawing A then B lands here and resets; drawing A then A afterwards is
            // saved.
            firstPattern = null;
            tipText.setText("两次绘制的图案不一致，请重新绘制");
        }
    }

    @Override
    public void onClickListener(View v) {

    }
}
