/*
 * Shows the user's three performance totals in magic text views inside a magic scrolling layout.
 * Building the views records the visible window height in windowHeight, registers the three views
 * with the layout and requests /performance. On a successful response each view gets its value and
 * then its vertical position in the window, and the layout is refreshed last. A failed or offline
 * load leaves the views untouched.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Achievement;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.widget.MagicLinearLayout;
import com.quavanor.maimaifang.freedom.widget.MagicTextView;

import org.json.JSONException;

public class UserAchievementActivity extends BaseActivity {
    static final String TAG = UserAchievementActivity.class.getSimpleName();

    private MagicLinearLayout scrollLayout;

    private MagicTextView rengouText;
    private MagicTextView daofangText;
    private MagicTextView zongText;

    /**
     * Static so the magic views can read it; set from the visible display frame each time
     * initAchievementViews runs.
     */
    public static int windowHeight;

    /**
     * Reused for every getLocationInWindow call, which fills x at index 0 and y at index 1.
     */
    private int[] locationBuffer = new int[2];

    @Override
    public int getLayoutId() {
        return R.layout.user_achievement_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        headerView.setBackgroundColor(Color.TRANSPARENT);
        titleText.setText("我的业绩");
    }

    @Override
    public void initData() {
        super.initData();

        initAchievementViews();
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * A null achievement would throw here; the callback does not pass one.
     */
    private void showAchievement(Achievement achievement) {
        rengouText.setValue(achievement.getZongRengou());
        daofangText.setValue(achievement.getZongDaofang());
        zongText.setValue(achievement.getZongKehu());

        // Positions are recorded after the values are set, so alignment happens only once there is
        // data to show.
        alignAll();
    }

    private void alignToWindow(MagicTextView view) {
        // Records the view's top edge in window coordinates, read from index 1 of the buffer.
        view.getLocationInWindow(locationBuffer);
        view.setLocHeight(locationBuffer[1]);
    }

    private void initAchievementViews() {
        Rect rect = new Rect();
        // The visible display frame excludes areas covered by system UI such as the status bar, so
        // this is the usable height rather than the full screen height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        windowHeight = rect.height();

        scrollLayout = (MagicLinearLayout) findViewById(R.id.magic_scroll);
        rengouText = (MagicTextView) findViewById(R.id.rengou_txt);
        daofangText = (MagicTextView) findViewById(R.id.daofang_txt);
        zongText = (MagicTextView) findViewById(R.id.zong_txt);

        // The views are registered before the request is sent, so the layout already holds all
        // three when alignAll refreshes it.
        scrollLayout.addMagicView(rengouText);
        scrollLayout.addMagicView(daofangText);
        scrollLayout.addMagicView(zongText);

        loadPerformance();
    }

    private void loadPerformance() {
        // Offline, nothing is sent and no message is shown.
        if (isNetworkAvailable()) {
            ApiRequest.sendRequest("/performance", CommonParams.create(), new RequestListener() {
                @Override
                public void requestCallback(RequestResultInfo requestResultInfo) {
                    if (requestResultInfo.getStatus() == 200) {
                        try {
                            String data = requestResultInfo.getJsonObj().getString("data");
                            Achievement achievement = JSON.parseObject(data, Achievement.class);
                            // JSON null data parses to null, which leaves the figures as they are.
                            if (achievement != null) {
                                showAchievement(achievement);
                            }
                        } catch (JSONException e) {
                            Logger.error(TAG, e.toString());
                        }
                    } else {
                        // A non-200 status shows the server's message, and the figures keep their
                        // initial values.
                        showToast(requestResultInfo.getMessage());
                    }
                }
            });
        }
    }

    private void alignAll() {
        alignToWindow(rengouText);
        alignToWindow(daofangText);
        alignToWindow(zongText);

        // The refresh comes only after all three positions have been stored.
        scrollLayout.refresh(1, 0);
    }

}
