/*
 * Routes taps on the path menu's buttons, identified by view ids 100, 101 and 102, to the invite,
 * customer list and customer operator screens. A user with no stored user info is sent to login
 * instead, whichever button was tapped. Unlike the left menu, the current activity is not
 * finished, so the destination opens on top of it. Tapping the button for the screen already
 * showing does nothing.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.content.Intent;
import android.view.View;

import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.bean.UserInfo;
import com.quavanor.maimaifang.freedom.ui.customer.CustomerOperatorActivity;
import com.quavanor.maimaifang.freedom.ui.customer.CustomersActivity;
import com.quavanor.maimaifang.freedom.ui.user.UserInviteWithSlideMenuActivity;

class PathMenuClickListener implements View.OnClickListener {

    /**
     * Host whose activity field supplies the Context, the application and the current-screen type
     * checked on each tap.
     */
    final BaseSlideWithPathMenuActivity activity;

    PathMenuClickListener(BaseSlideWithPathMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FddApplication application = (FddApplication) activity.activity.getApplication();
        // Login is checked once, before the switch, so every button requires a signed-in user.
        if (application.getUserInfo() != null) {
            // 路径菜单按钮的 id
            switch (v.getId()) {
                // Any id other than these three falls through the switch with no effect.
                case 100:
                    if (!(activity.activity instanceof UserInviteWithSlideMenuActivity)) {
                        Intent intent = new Intent(activity.activity, UserInviteWithSlideMenuActivity.class);
                        UserInfo userInfo = ((FddApplication) activity.activity.getApplication()).getUserInfo();
                        if (userInfo != null) {
                            intent.putExtra("regCode", userInfo.getRegisterCode());
                        }
                        activity.startActivity(intent);
                    }
                    break;
                case 101:
                    if (!(activity.activity instanceof CustomersActivity)) {
                        activity.trackEvent("click_clients_process");
                        Intent intent = new Intent(activity.activity, CustomersActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                case 102:
                    if (!(activity.activity instanceof CustomerOperatorActivity)) {

                        activity.trackEvent("click_push_clients");
                        Intent intent = new Intent(activity.activity, CustomerOperatorActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
            }
        } else {
            // 没登录即调登录界面
            activity.gotoLogin();
        }

    }
}
