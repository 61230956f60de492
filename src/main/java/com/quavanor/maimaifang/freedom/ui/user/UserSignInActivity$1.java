package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.bean.SignInWrite;

import org.json.JSONException;

/**
 * Handles the sign-in submit response and merges the result into the activity's current sign-in
 * state.
 */
class UserSignInActivity$1 implements RequestListener {
    final UserSignInActivity activity;

    UserSignInActivity$1(UserSignInActivity signInActivity) {
    	activity = signInActivity;
    }

    @Override
    public void requestCallback(RequestResultInfo info) {
        // Called first on every path so the progress dialog from submitSignIn never stays on
        // screen.
        activity.showLoading();
        if(info.getStatus() != 200)
        {
            activity.showToast(info.getMessage());
        } else
        {
            try
            {
                activity.reportShare("click_sign_in");
                SignInWrite signIn = JSON.parseObject(info.getJsonObj().getString("data"), SignInWrite.class);
                activity.showToast(signIn.message);
                // Updates the existing object in place instead of replacing it, so fields only the
                // read request fills, such as the week list, are kept.
                if(activity.signInData != null)
                {
                    activity.signInData.setDays(signIn.days);
                    activity.signInData.setOffLine(signIn.offline);
                    activity.signInData.setBuff(signIn.buff);
                    activity.signInData.setSinged(signIn.success);
                }
                // Runs even when signInData is null, which would fail inside showSignInState on
                // isSinged.
                activity.showSignInState(activity.signInData);
                Intent intent = new Intent("com.quavanor.maimaifang.ACTION_SIGN_IN");
                // Sticky, so receivers registered later still see that a sign-in happened.
                activity.sendStickyBroadcast(intent);
            }
            catch(JSONException e)
            {
                Logger.error(UserSignInActivity.TAG, e.toString());
            }
        }
    }
}
