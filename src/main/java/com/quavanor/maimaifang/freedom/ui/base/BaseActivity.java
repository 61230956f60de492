/*
 * Base screen for the app's activities, built on the core BaseActivity. It finds an optional title
 * bar and up to four state views (content, no data, loading, load failed), and showStateView keeps
 * only one of them visible. initData must run before any show* call or trackEvent, because it
 * creates the tracker and the stateViews list; onResume and onPause also use the tracker. The back
 * image, right image, operator text and reload button all send their clicks to onClick, which
 * handles back and then hands every click to the subclass's onClickListener. The class also
 * registers a push alias and tags, opens a share menu whose completed shares are reported to the
 * server, and manages a progress dialog that onStop dismisses.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.bean.PushBean;
import com.quavanor.maimaifang.freedom.bean.ShareContent;
import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;
import com.quavanor.maimaifang.freedom.ui.user.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public abstract class BaseActivity extends com.quavanor.core.ui.activity.BaseActivity {
    final static String logTag = BaseActivity.class.getSimpleName();
    public TextView titleText;
    protected ImageView leftImage;
    public ImageView rightImage;
    protected TextView operatorText;
    protected View headerView;
    protected Button reloadButton;
    protected View noDataView;
    protected View loadingView;
    protected View loadFailedView;
    protected View contentView;
    protected ImageView noDataImage;
    protected TextView noDataText;
    /**
     * Holds only the state views found in the layout; it is built by initData, so it is null until
     * then.
     */
    private ArrayList<View> stateViews;
    protected EventTracker tracker;
    /**
     * Created on the first share and kept for later ones.
     */
    OnekeyShare shareMenu;
    /** Also told every share result, when a screen sets it. */
    protected PlatformActionListener shareListener;
    /**
     * Only logs the outcome of the alias and tag request: code 0 as success, 6002 as a failure to
     * retry, and any other code with its number.
     */
    private TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int resultCode, String s, Set<String> set) {
            String jpushLog = "[BaseActivity] 设置别名结果：";
            String logs;
            switch (resultCode){
                case 0:
                    logs = "设置成功!";
                    break;
                case 6002:
                    logs = "设置失败，请重试!";
                    break;
                default:
                    logs = "设置错误，错误码：" + resultCode;
                    break;
            }

            LogUtils.debug(jpushLog + logs + "；设备别名：" + s + ";设备标签：" + set);
        }
    };

    /**
     * The dialog from the latest showProgress call, or null when dismissProgress has cleared it.
     */
    private Dialog progressDialog = null;

    /**
     * Uses the activity field from the core base class as the dialog's context.
     */
    private Dialog createProgressDialog(String msg){
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        return dialog;
    }

    /**
     * Hides every registered state view, then shows the given one; show must not be null, and a
     * view outside stateViews is shown while all the registered ones are hidden.
     */
    public void showStateView(View show) {
        for (View v : stateViews) {
            v.setVisibility(View.GONE);
        }
        show.setVisibility(View.VISIBLE);
    }

    /**
     * A null bean does nothing. A tag equal to "0" is left out, so the set can be empty;
     * filterValidTags then drops tags the push library rejects before alias and tags are sent, and
     * the result goes to aliasCallback.
     */
    public void bindPush(PushBean bean) {
        if (bean != null) {
            // 检查 tag 的有效性
            Set<String> tagList = new HashSet<>();
            if(!"0".equals(bean.getTag())){
                tagList.add(bean.getTag());
            }
            Set<String> tagValidSet = JPushInterface.filterValidTags(tagList);

            // 调用 JPush 接口来设置别名。
            JPushInterface.setAliasAndTags(this, bean.getAlias(), tagValidSet,aliasCallback);
        }
    }

    /**
     * The share menu is created once and reused, and it is set up again on every call. The title
     * URL, link URL and site URL all take the same link. It only shows if it is not already
     * showing, which stops a double tap from opening it twice. Only a completed share is reported;
     * every result is passed on to shareListener.
     */
    protected void share(ShareContent shareContent,final String shareId) {
        if (shareMenu == null) {
            shareMenu = new OnekeyShare();
        }
        // 关闭sso授权
        shareMenu.disableSSOWhenAuthorize();
        // 分享时Notification的图标和文字
        shareMenu.setNotification(R.drawable.icon_launcher,getString(R.string.app_name));
        shareMenu.setTitle(getString(R.string.share));
        shareMenu.setTitleUrl(shareContent.getLinkUrl());
        shareMenu.setText(shareContent.getContent());

        shareMenu.setUrl(shareContent.getLinkUrl());
        shareMenu.setSite(getString(R.string.app_name));
        shareMenu.setSiteUrl(shareContent.getLinkUrl());
        shareMenu.setImagePath(shareContent.getBitmapPath());
        // A new callback replaces the old one on each call, so a completed share always reports
        // the shareId of the latest call.
        shareMenu.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //计入统计
                reportShare(shareId);
                if (shareListener != null) shareListener.onComplete(platform, i, hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareListener != null) shareListener.onError(platform, i, throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareListener != null) shareListener.onCancel(platform, i);
            }
        });
        if (!shareMenu.isShowing()) {
            shareMenu.show(this);
        }
    }



    public void showToast(String txt) {
        NetworkUtils.showToast(activity, txt);
    }

    @Override
    public boolean isLazyLoad(){
        return false;
    }

    /**
     * Each call makes a new dialog and overwrites progressDialog, so dismissProgress closes only
     * the most recent one.
     */
    public void showProgress(String msg){
        progressDialog = createProgressDialog(msg);
        progressDialog.show();
    }

    @Override
    public void initViews() {
        View rHeader = findViewById(R.id.r_header);
        if (rHeader != null) {
            headerView = rHeader;
            titleText = (TextView) findViewById(R.id.txtTitle);
            leftImage = (ImageView) findViewById(R.id.imgLeft);
            leftImage.setImageResource(R.drawable.icon_back);
            leftImage.setOnClickListener(this);
            View rImaageView = findViewById(R.id.imgRight);
            if (rImaageView != null) {
                rightImage = (ImageView) rImaageView;
                rightImage.setOnClickListener(this);
            }
            View operatorView = findViewById(R.id.txtOperator);
            if (operatorView != null) {
                operatorText = (TextView) operatorView;
                operatorText.setOnClickListener(this);
            }
            initTitle();
        }
    }

    /**
     * Empty hook that initViews calls only when the title bar exists; subclasses override it to
     * fill in the title.
     */
    public void initTitle() {
    }

    /**
     * 分享后记录
     * @param id
     */
    protected void reportShare(String id){
        if(isNetworkAvailable()){
            trackEvent("click_share");
            Map<String, String> params = CommonParams.create();
            params.put("id", id);
            ApiRequest.sendRequest("/share/share_num", params, new RequestListener() {
                @Override
                public void requestCallback(RequestResultInfo resultInfo) {
                    if(resultInfo.getStatus() == 200){
                        try {
                            JSONObject jo = resultInfo.getJsonObj();
                            showToast(jo.getString("data"));
                        } catch (JSONException e) {
                            Logger.error(logTag, e.toString());
                        }
                    }else{
                        showToast(resultInfo.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        if (tracker == null) {
            tracker = new EventTracker(this);
        }
        contentView = findViewById(R.id.content);
        noDataView = findViewById(R.id.noData);
        loadingView = findViewById(R.id.loading);
        loadFailedView = findViewById(R.id.loadFailed);
        stateViews = new ArrayList<View>();
        if (contentView != null) {
            stateViews.add(contentView);
        }
        if (noDataView != null) {
            stateViews.add(noDataView);
            noDataImage = (ImageView) findViewById(R.id.img_nodata);
            noDataText = (TextView) findViewById(R.id.txt_nodata);
        }
        if (loadingView != null) {
            stateViews.add(loadingView);
        }
        if (loadFailedView != null) {
            stateViews.add(loadFailedView);
            reloadButton = (Button) findViewById(R.id.btnReLoad);
            reloadButton.setOnClickListener(this);
        }
    }

    /**
     * Call only after initData, which creates the tracker.
     */
    public void trackEvent(String event) {
        tracker.onEvent(event);
    }

    public FddApplication getFddApplication() {
        return (FddApplication) getApplication();
    }

    /**
     * When offline it also shows the network toast before returning false.
     */
    public boolean isNetworkAvailable() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast("网络不给力");
            return false;
        }
        return true;
    }

    /**
     * Each of these show methods does nothing when its view is missing from the layout.
     */
    protected void showNoData() {
        if (noDataView != null) {
            showStateView(noDataView);
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            showStateView(loadingView);
        }
    }

    public void showLoadFailed() {
        if (loadFailedView != null) {
            showStateView(loadFailedView);
        }
    }

    public void showContent() {
        if (contentView != null) {
            showStateView(contentView);
        }
    }

    /**
     * Does nothing when no dialog is held; clearing the field lets the next showProgress start
     * fresh.
     */
    public void dismissProgress(){
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 请登录
     */
    protected void requireLogin(){
        // The dialog has a log-in-now button and a not-now button and is shown under the tag
        // bindstore_dialog.
        QuavanorDailog dialog = QuavanorDailog.newInstance("请登录后再操作哦", "立即登录",
                "暂不登录");
        dialog.setOnBtnClickListener(new QuavanorDailog.OnBtnClickListener() {
            @Override
            public void OnBtnClickCallback(View v) {
                // This starts the login screen for any button click passed to the callback. Which
                // buttons actually trigger it depends on QuavanorDailog.
                Intent intent = new Intent(BaseActivity.this.activity , LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.show(getSupportFragmentManager(), "bindstore_dialog");
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("====requestCode===" + requestCode);
        if (requestCode == 2) {
            FddApplication app = (FddApplication) getApplication();
            app.setNeedLock(false);
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.imgLeft:
                onBackPressed();
                break;

            default:
                break;
        }
        onClickListener(paramView);
    }

    /**
     * 子类覆盖实现接口
     *
     * @param paramView
     */
    public abstract void onClickListener(View paramView);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests this activity still has pending.
        ApiRequest.cancelRequests(this.activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause and resume calls pair the tracker's page end and page start; both need the
        // tracker that initData creates.
        tracker.onPause(this);
        tracker.onPageEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.onResume(this);
        tracker.onPageStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop sends the lock-time broadcast and closes the current progress dialog.
        sendBroadcast(new Intent("com.quavanor.fangmm.ACTION_LOCK_TIME"));
        dismissProgress();
    }
}
