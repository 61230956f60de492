/*
 * Member level screen for a logged-in user. initData binds the level and task views and asks
 * /staff/levelInfo for the current level, and LevelInfoListener parses the reply into a VIP object
 * and passes it to showVipLevel. The apply button opens GoldVipApplyActivity with request code 11,
 * and only a RESULT_OK return for that code loads the level again. No progress dialog is shown for
 * the load, and nothing is requested when offline.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.VIP;
import com.quavanor.maimaifang.freedom.ui.base.BaseLoginedActivity;

import org.json.JSONException;

public class UserVIPActivity extends BaseLoginedActivity {

    private Button applyButton;

    private ImageView bronzeImage;
    private TextView bronzeLevel;
    private ImageView silverImage;
    private TextView silverLevel;

    private ImageView silverSubscribeImage;
    private TextView silverSubscribe;
    private ImageView silverFriendImage;
    private TextView silverFriendSubscribe;

    private ImageView goldImage;
    private TextView goldLevel;

    private ImageView goldSubscribeImage;
    private TextView goldSubscribe;
    private ImageView goldFriendImage;
    private TextView goldFriendSubscribe;
    private ImageView goldOldOwnerImage;
    private TextView goldOldOwner;

    private void loadVipLevel() {
        if (isNetworkAvailable()) {
            ApiRequest.sendRequest("/staff/levelInfo", CommonParams.create(), new LevelInfoListener(this));
        }
    }

    /**
     * Marks the current level and task by making their check image visible and colouring their
     * text. Levels 1, 2 and 3 map to bronze, silver and gold. Actions 1 and 2 are read only under
     * silver and actions 3 to 5 only under gold, so level 3 with action 1 marks just the gold row.
     * For example, level 2 with action 2 shows the silver image and the silver friend mark. A null
     * VIP changes nothing.
     */
    protected void showVipLevel(VIP vip) {
        if (vip != null) {
            // A pending application disables the button and shows an in-review label; otherwise
            // the button is enabled, but its text is left as is.
            if (vip.isApply()) {
                applyButton.setEnabled(false);
                applyButton.setText("金牌会员审核中");
            } else {
                applyButton.setEnabled(true);
            }

            // Marks are only switched on here, never off, so a later call adds to what an earlier
            // one showed.
            if (vip.getLevel() == 1) {
                bronzeImage.setVisibility(View.VISIBLE);
                bronzeLevel.setTextColor(Color.argb(255, 15, 130, 206));
            } else if (vip.getLevel() == 2) {
                silverImage.setVisibility(View.VISIBLE);
                silverLevel.setTextColor(Color.argb(255, 241, 69, 66));

                if (vip.getAction() == 1) {
                    silverSubscribeImage.setVisibility(View.VISIBLE);
                    silverSubscribe.setTextColor(Color.argb(255, 15, 130, 206));
                } else if (vip.getAction() == 2) {
                    silverFriendImage.setVisibility(View.VISIBLE);
                    silverFriendSubscribe.setTextColor(Color.argb(255, 15, 130, 206));
                }
            } else if (vip.getLevel() == 3) {
                goldImage.setVisibility(View.VISIBLE);
                goldLevel.setTextColor(Color.argb(255, 228, 121, 17));

                if (vip.getAction() == 3) {
                    goldSubscribeImage.setVisibility(View.VISIBLE);
                    goldSubscribe.setTextColor(Color.argb(255, 15, 130, 206));
                } else if (vip.getAction() == 4) {
                    goldFriendImage.setVisibility(View.VISIBLE);
                    goldFriendSubscribe.setTextColor(Color.argb(255, 15, 130, 206));
                } else if (vip.getAction() == 5) {
                    // Action 5 also hides the apply button altogether.
                    applyButton.setVisibility(View.GONE);
                    goldOldOwnerImage.setVisibility(View.VISIBLE);
                    goldOldOwner.setTextColor(Color.argb(255, 15, 130, 206));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_vip_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText("会员升级");
    }

    @Override
    public void initData() {
        super.initData();

        // Every view must be bound before loadVipLevel runs, since the reply goes to showVipLevel,
        // which uses all of them.
        applyButton = (Button) findViewById(R.id.btn_vip_apply);
        applyButton.setOnClickListener(this);

        bronzeImage = (ImageView) findViewById(R.id.bronze_img);
        bronzeLevel = (TextView) findViewById(R.id.bronze_level);
        silverImage = (ImageView) findViewById(R.id.silver_img);
        silverLevel = (TextView) findViewById(R.id.silver_level);

        silverSubscribeImage = (ImageView) findViewById(R.id.silver_rengou_img);
        silverSubscribe = (TextView) findViewById(R.id.silver_rengou);
        silverFriendImage = (ImageView) findViewById(R.id.silver_friend_img);
        silverFriendSubscribe = (TextView) findViewById(R.id.silver_friend_rengou);

        goldImage = (ImageView) findViewById(R.id.gold_img);
        goldLevel = (TextView) findViewById(R.id.gold_level);

        goldSubscribeImage = (ImageView) findViewById(R.id.gold_rengou_img);
        goldSubscribe = (TextView) findViewById(R.id.gold_rengou);
        goldFriendImage = (ImageView) findViewById(R.id.gold_friend_img);
        goldFriendSubscribe = (TextView) findViewById(R.id.gold_friend_rengou);

        goldOldOwnerImage = (ImageView) findViewById(R.id.gold_old_owner_img);
        goldOldOwner = (TextView) findViewById(R.id.gold_old_owner);

        loadVipLevel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11 matches the request code used when opening the apply screen; a cancelled or failed
        // return leaves the screen unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            loadVipLevel();
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_vip_apply:
                trackEvent("click_apply_medal");
                
                // Tracked before the apply screen opens.
                Intent intent = new Intent(UserVIPActivity.this, GoldVipApplyActivity.class);
                startActivityForResult(intent, 11);
                break;
        }
    }

    static class LevelInfoListener implements RequestListener {
        // 内部类引用外部类
        final UserVIPActivity activity;

        LevelInfoListener(UserVIPActivity vipActivity) {
            activity = vipActivity;
        }

        /**
         * A non-200 status shows the server message. A JSON null data field parses to null, and
         * showVipLevel then does nothing. Parse errors are only logged.
         */
        @Override
        public void requestCallback(RequestResultInfo info) {
            if (info.getStatus() != 200) {
                activity.showToast(info.getMessage());
            } else
                try {
                    VIP vip = JSON.parseObject(info.getJsonObj().getString("data"), VIP.class);
                    activity.showVipLevel(vip);
                } catch (JSONException e) {
                    Logger.error("UserVIPActivity", e.toString());
                }
        }
    }
}
