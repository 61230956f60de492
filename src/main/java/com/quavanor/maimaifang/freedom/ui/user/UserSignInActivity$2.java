package com.quavanor.maimaifang.freedom.ui.user;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

import org.json.JSONException;

/**
 * Handles the initial read of sign-in state.
 */
class UserSignInActivity$2 implements RequestListener {
    // 内部类引用外部类
    final UserSignInActivity activity;

    UserSignInActivity$2(UserSignInActivity signInActivity) {
        activity = signInActivity;
    }

    @Override
    public void requestCallback(RequestResultInfo info) {
        activity.showLoading();
        if (info.getStatus() != 200) {
            activity.showToast(info.getMessage());
        } else
            try {
                // Replaces signInData entirely; if "data" is absent the parse can yield null and
                // the log line below would throw.
                activity.signInData = JSON.parseObject(info.getJsonObj().getString("data"), new SignInDataTypeReference(this));
                Logger.debug("UserSignInActivity", (new StringBuilder("signinData : ")).append(activity.signInData.toString()).toString());
                activity.showSignInState(activity.signInData);
            } catch (JSONException e) {
                Logger.error(UserSignInActivity.TAG, e.toString());
            }
    }
}
