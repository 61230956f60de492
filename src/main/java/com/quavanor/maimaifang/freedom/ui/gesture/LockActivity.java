package com.quavanor.maimaifang.freedom.ui.gesture;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.widget.LockPatternView;

/**
 * 手势解锁: 画出设置时的图案才关闭并清除应用的锁定标志; 返回键把应用退到后台, 不能绕过.
 */
public class LockActivity extends BaseActivity implements LockPatternView.OnPatternListener {
    private TextView tipText;
    private LockPatternView patternView;

    @Override
    public int getLayoutId() {
        return R.layout.gesture_lock_layout;
    }

    @Override
    public void initData() {
        super.initData();
        titleText.setText("手势解锁");
        tipText = (TextView) ViewUtils.findViewInActivity(this, R.id.lock_tip);
        tipText.setText("请绘制解锁图案");
        patternView = (LockPatternView) ViewUtils.findViewInActivity(this, R.id.lock_pattern);
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(String pattern) {
        patternView.clearPattern();
        String saved = getSharedPreferences("gesture_lock_file", Context.MODE_PRIVATE)
                .getString("gesture_pattern", null);
        if (pattern.equals(saved)) {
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

    @Override
    public void onClickListener(View v) {

    }
}
