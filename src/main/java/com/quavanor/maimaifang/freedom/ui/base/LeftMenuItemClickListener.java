/*
 * Handles taps on the left slide menu's list by position, where each of positions 0 to 4 maps to
 * one destination activity and any other position is ignored. When the host activity is already of
 * the destination type, the menu is just closed. Otherwise an event is tracked (except for the
 * invite entry), the destination is started and the host is finished, so menu navigation replaces
 * the current screen instead of stacking a new one.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.bean.UserInfo;
import com.quavanor.maimaifang.freedom.ui.customer.CustomersActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyActivity;
import com.quavanor.maimaifang.freedom.ui.ranking.RankingActivity;
import com.quavanor.maimaifang.freedom.ui.square.SquareListActivity;
import com.quavanor.maimaifang.freedom.ui.user.UserInviteWithSlideMenuActivity;

class LeftMenuItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies the host activity, the slide menu and event tracking used on every click.
     */
    final LeftMenuFragment fragment;

    LeftMenuItemClickListener(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The switch is on the adapter position, not the id, so each case is tied to the order of
        // the menu rows, and reordering the list changes which screen a row opens. For example,
        // position 3 opens CustomersActivity unless the host already is one, in which case the
        // menu only closes.
        switch (position) {
            case 0: // 排行榜
                // 如果返回前在排行榜不跳转
                if (!(fragment.activity instanceof RankingActivity)) {
                    fragment.trackEvent("click_ranking");
                    Intent intent = new Intent(fragment.activity, RankingActivity.class);
                    fragment.startActivity(intent);
                    // Finishing the host right after starting the new screen keeps the back stack
                    // from growing with each menu jump.
                    fragment.activity.finish();
                } else {
                    fragment.slideMenu.closeMenu();
                }
                break;
            case 1: // 广场
                // 如果返回前在广场不跳转
                if (!(fragment.activity instanceof SquareListActivity)) {
                    fragment.trackEvent("square_entry");
                    Intent intent = new Intent(fragment.activity, SquareListActivity.class);
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                } else {
                    fragment.slideMenu.closeMenu();
                }
                break;
            case 2: // 邀请用户
                if (!(fragment.activity instanceof UserInviteWithSlideMenuActivity)) {
                    Intent intent = new Intent(fragment.activity, UserInviteWithSlideMenuActivity.class);
                    // The register code is passed as the regCode extra only when user info exists;
                    // with no user info the invite screen still starts, just without it.
                    UserInfo userInfo = ((FddApplication) fragment.activity.getApplication()).getUserInfo();
                    if (userInfo != null) {
                        intent.putExtra("regCode", userInfo.getRegisterCode());
                    }
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                } else {
                    fragment.slideMenu.closeMenu();
                }
                break;
            case 3:
                if (!(fragment.activity instanceof CustomersActivity)) {
                    fragment.trackEvent("click_news");
                    Intent intent = new Intent(fragment.activity, CustomersActivity.class);
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                } else {
                    fragment.slideMenu.closeMenu();
                }
                break;
            case 4: // 首页
                if (!(fragment.activity instanceof PropertyActivity)) {
                    fragment.trackEvent("click_home_page");
                    Intent intent = new Intent(fragment.activity, PropertyActivity.class);
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                } else {
                    fragment.slideMenu.closeMenu();
                }
                break;
        }
    }
}
