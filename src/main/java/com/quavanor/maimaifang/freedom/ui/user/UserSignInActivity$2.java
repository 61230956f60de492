package com.quavanor.maimaifang.freedom.ui.user;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.bean.SignInData;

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
                // Replaces signInData entirely; JSON null data parses to null and keeps the
                // current signInData and screen.
                SignInData read = JSON.parseObject(info.getJsonObj().getString("data"), new SignInDataTypeReference(this));
                if (read == null) {
                    return;
                }
                activity.signInData = read;
                Logger.debug("UserSignInActivity", (new StringBuilder("signinData : ")).append(activity.signInData.toString()).toString());
                activity.showSignInState(activity.signInData);
            } catch (JSONException e) {
                Logger.error(UserSignInActivity.TAG, e.toString());
            }
    }
}
