/*
 * Base for screens that need a signed-in user: when the session or the staff id is empty,
 * isLazyLoad opens LoginActivity, finishes the screen and returns true.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.content.Intent;
import android.text.TextUtils;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.maimaifang.freedom.ui.user.LoginActivity;

public abstract class BaseLoginedActivity extends BaseActivity {

    /**
     * 未登录时跳转到登录页并关闭当前页
     *
     */
    @Override
    public boolean isLazyLoad() {
        if (TextUtils.isEmpty(ApiRequest.getSession())
                || TextUtils.isEmpty(getFddApplication().getStaffId())) {
            startActivity(new Intent(activity, LoginActivity.class));
            finish();
            return true;
        }

        return false;
    }

}
