/*
 * Runs a phone-number login screen where the user requests a one-time code, types it in, and is
 * then sent on to gesture setup or the property screens. Taps arrive in onClickListener. It either
 * asks the server for a code, which starts a one-second Timer countdown that resetCountdown stops
 * on failure, or it validates the fields and posts them to the login endpoint. The three
 * RequestListener fields handle server replies: status 200 is success, any other non-zero status
 * opens an HttpResultDialog, and status 0 shows the reply message as a toast. After a successful
 * login, the stored gesture flag decides whether LockSetupActivity is opened for result, and
 * onActivityResult then picks the next screen from the stored city code.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.util.RegexUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PushBean;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.ui.gesture.LockSetupActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertySelectCityActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Timer;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {
    FddApplication app;

    EditText phoneEdit;

    Button loginButton, getCodeButton;

    private Button registerButton;

    private EditText codeEdit;

    /**
     * Created together with countdownTask by startCountdown and cleared together by
     * cancelCountdown, so both are null while no countdown runs.
     */
    private Timer timer;

    private CountdownTimerTask countdownTask;

    /**
     * Remaining countdown seconds; it starts at 60, and resetCountdown sets it to 0 when a code
     * request fails.
     */
    int countdownSeconds = 60;

    /**
     * Holds the data string from a successful login-code reply.
     */
    String phoneCode;

    //默认不启用语音验证码登录
    boolean voiceCodeEnabled = false;

    /**
     * Built when the activity is constructed, with this activity passed in; resetCountdown posts
     * message 1 to it.
     */
    Handler handler = new LoginCountdownHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }


    /**
     * The login button starts disabled and grey unless the phone field already holds exactly 11
     * characters; an empty field (length 0), for example, disables it. The text watcher is given
     * this activity so it can act on later edits.
     */
    @Override
    public void initData() {
        super.initData();
        LogUtils.log("=====initView======");
        app = getFddApplication();
        phoneEdit = ViewUtils.findViewInActivity(this, R.id.login_phone);
        codeEdit = ViewUtils.findViewInActivity(this, R.id.login_code);
        getCodeButton = ViewUtils.findViewInActivity(this, R.id.login_get_code);
        loginButton = ViewUtils.findViewInActivity(this, R.id.login);
        registerButton = ViewUtils.findViewInActivity(this, R.id.register);

        if (ViewUtils.getTextString(phoneEdit).length() != 11) {
            loginButton.setEnabled(false);
            loginButton.setTextColor(Color.LTGRAY);
        }
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        //监听输入的手机号
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    /**
     * Starts the countdown and asks for a code with action 2, without any validateInput check
     * first; the reply goes to voiceCodeListener.
     */
    public void requestVoiceCode() {
        startCountdown();
        String phone = phoneEdit.getText().toString().trim();
        Map<String, String> postParams = CommonParams.create();
        postParams.put("phone", phone);
        postParams.put("action", "2");
        ApiRequest.sendRequest("/get_phone_captcha", postParams, voiceCodeListener);
    }


    /**
     * The login case disables the button before sending, so repeated taps cannot send duplicate
     * requests. login re-enables it when validation fails, and loginListener re-enables it after
     * every reply.
     */
    @Override
    public void onClickListener(View view) {
        LogUtils.log("====view.getId()===" + view.getId());
        switch (view.getId()) {
            case R.id.register:
                trackEvent("click_register");
                startActivity(new Intent(activity, RegisterActivity.class));
                break;

            case R.id.login_get_code:
                trackEvent("click_password");
                if (voiceCodeEnabled) {
                    showCodeSelect();
                } else {
                    sendLoginCode();
                }
                break;
            case R.id.login:
                trackEvent("click_login");
                loginButton.setEnabled(false);
                login();
                break;
        }
    }

    /**
     * Only the phone is checked here. The countdown starts before the request is sent, and
     * loginCodeListener resets it if the server refuses.
     */
    final void sendLoginCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (validateInput(false, phone)) {
            startCountdown();
            Map<String, String> postParams = CommonParams.create();
            postParams.put("phone", phone);
            ApiRequest.sendRequest("/get_login_captcha", postParams, loginCodeListener);
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with a toast: empty phone, then
     * phone format, then, only when isLogin is true, an empty code and a code that is not exactly
     * six digits. For example, code "12345" fails the last check, while "123456" passes and the
     * method returns true.
     */
    private boolean validateInput(boolean isLogin, String phone) {
        boolean valid = false;
        if (TextUtils.isEmpty(phone)) {
            ViewUtils.showToast(this, "请先输入你的手机号");
        } else if (!RegexUtils.isPhone(phone)) {
            ViewUtils.showToast(this, "手机号格式不正确");
        } else {
            valid = true;
            if (isLogin) {
                String code = ViewUtils.getTextString(codeEdit);
                if (TextUtils.isEmpty(code)) {
                    valid = false;
                    ViewUtils.showToast(activity, "请输入验证码");
                } else if (!RegexUtils.matches(code, "^\\d{6}$")) {
                    valid = false;
                    ViewUtils.showToast(activity, "请输入6位数字的验证码");
                }
            }
        }
        return valid;
    }

    /**
     * The trimmed phone is written to CustomerPhone before validation, so it is stored even when
     * the input is then rejected. The code sent is the same getTextString value that validateInput
     * checked.
     */
    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        PreferenceStore.getInstance(activity).putString("CustomerPhone", phone);
        if (!validateInput(true, phone)) {
            loginButton.setEnabled(true);
            return;
        }
        Map<String, String> postParams = CommonParams.create();
        postParams.put("phone", phone);
        postParams.put("msgcode", ViewUtils.getTextString(codeEdit));
        ApiRequest.sendRequest("/login_v2", postParams, loginListener);
    }

    private void startCountdown() {
        // A countdown already running (a second quick tap) is stopped first, so only one ticks.
        cancelCountdown();
        timer = new Timer();
        countdownTask = new CountdownTimerTask(this);
        // The first tick comes after 100 ms and then one every 1000 ms, on the Timer's own
        // background thread rather than the UI thread.
        timer.schedule(countdownTask, 100, 1000);
    }


    /**
     * Request code 1 is the one loginListener uses for LockSetupActivity. The result code and data
     * are not checked, so any return from that screen continues here. A city_code of 0 or less,
     * including the default 0 when none is stored, opens city selection with select_city_action
     * set; otherwise PropertyActivity opens. Both paths finish this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("===requestCode==" + requestCode);
        if (requestCode == 1) {
            int city_code = PreferenceStore.getInstance(activity).getInt("city_code", 0);
            if (city_code <= 0) {
                trackEvent("click_select_city");
                //选择城市Activity
                Intent selectCityIntent = new Intent();
                //传个数据给PropertySelectCityActivity
                selectCityIntent.putExtra("select_city_action", true);
                selectCityIntent.setClass(activity, PropertySelectCityActivity.class);
                startActivity(selectCityIntent);
                finish();
            } else {
                startActivity(new Intent(activity, PropertyActivity.class));
                finish();
            }
        }
    }

    /**
     * Only status 200 counts as success, and the reply's data string is kept in phoneCode; a
     * JSONException there is printed and leaves the countdown running. Any other status stops the
     * countdown through resetCountdown, then either opens the error dialog (non-zero) or toasts
     * the message (0).
     */
    private RequestListener loginCodeListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultInfo resultInfo) {
            LogUtils.log("==getCodeListener==resultInfo=====" + resultInfo.toString());
            if (resultInfo.getStatus() == 200) {
                try {
                    JSONObject jsonObject = resultInfo.getJsonObj();
                    phoneCode = jsonObject.getString("data");
                    LogUtils.log("====phone code===");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.log("====请求失败===");
                resetCountdown();
                if (resultInfo.getStatus() != 0) {
                    showLoginError(resultInfo);
                } else {
                    ViewUtils.showToast(LoginActivity.this, resultInfo.getMessage());
                }
            }
        }
    };

    /**
     * Failures are handled the same way as in loginCodeListener; on 200 it only shows a toast and
     * keeps nothing from the reply.
     */
    private RequestListener voiceCodeListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultInfo resultInfo) {
            if (resultInfo.getStatus() == 200) {
                ViewUtils.showToast(LoginActivity.this, "马上会接到400语音播报");
            } else {
                LogUtils.log("====请求失败===");
                resetCountdown();
                if (resultInfo.getStatus() != 0) {
                    showLoginError(resultInfo);
                } else {
                    ViewUtils.showToast(LoginActivity.this, resultInfo.getMessage());
                }
            }
        }
    };


    private RequestListener loginListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultInfo resultInfo) {
            LogUtils.log("====resultInfo=====" + resultInfo.toString());
            if (resultInfo.getStatus() == 200) {
                try {
                    // The session comes from the result itself, while the staff id is the alias in
                    // the PushBean parsed from the data string; both are stored before any screen
                    // change.
                    String session = resultInfo.getSession();
                    JSONObject jsonObject = resultInfo.getJsonObj();
                    String data = jsonObject.getString("data");
                    PushBean pushBean = JSON.parseObject(data, PushBean.class);
                    PreferenceStore.getInstance(activity).putString("staffId", pushBean.getAlias());
                    PreferenceStore.getInstance(activity).putString("session", session);
                    //登录成功把绑定数量设为0
                    PreferenceStore.getInstance(activity).putInt("binding_count", 0);
                    app.setUserInfo(null);
                    app.setLoggedIn(true);
                    //把手机号传给 CrashReport
                    CrashReport.setUserId(phoneEdit.getText().toString().trim());
                    bindPush(pushBean);

                    //判断是否设置了手势图案
                    LogUtils.log("====session===");
                    // The gesture flag is read from gesture_lock_file and defaults to false, so a
                    // device with no stored flag is sent to gesture setup. That screen is started
                    // for result with code 1, and onActivityResult continues the flow from there.
                    SharedPreferences sp = getSharedPreferences("gesture_lock_file", MODE_PRIVATE);
                    final boolean isGesture = sp.getBoolean("gesture_key", false);

                    LogUtils.log("====isGesture=====" + isGesture);
                    if (!isGesture) {
                        Intent intent = new Intent();
                        //0：设置手势页面
                        intent.putExtra("lock_action_key", 0);
                        intent.setClass(activity, LockSetupActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent mainTabIntent = new Intent(activity, PropertyActivity.class);
                        startActivity(mainTabIntent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (resultInfo.getStatus() != 0) {
                showLoginError(resultInfo);
            } else {
                ViewUtils.showToast(LoginActivity.this, resultInfo.getMessage());
            }
            // Runs after every reply, success or failure, undoing the disable done when the login
            // button was tapped.
            loginButton.setEnabled(true);
        }
    };


    /**
     * Zeroes the remaining seconds before posting message 1, so the handler sees 0 rather than a
     * partial count.
     */
    final void resetCountdown() {
        cancelCountdown();
        countdownSeconds = 0;
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Cancels both the Timer and its task and clears the fields, so this can be called any number
     * of times; with nothing running it does nothing.
     */
    final void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Any earlier dialog tagged login that belongs to this activity is dismissed first, so at most
     * one error dialog from here stays open. The new dialog shows the server message with a single
     * 确定 button.
     */
    private void showLoginError(RequestResultInfo resultInfo) {
        final FragmentManager fm = getSupportFragmentManager();

        final DialogFragment fragment = (DialogFragment) fm.findFragmentByTag("login");
        if (fragment != null && fragment.getActivity() == this) {
            fragment.dismiss();
        }
        LogUtils.log("====showLoginException===");
        final HttpResultDialog dialog = new HttpResultDialog(R.style.httpDialog);
        dialog.setListener(new LoginErrorDialogListener(this, dialog));
        final Bundle args = HttpResultDialog.buildArgs(resultInfo.getMessage(), "确定");
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "login");
    }

    /**
     * Uses the same dismiss-then-show pattern under the tag code. The dialog offers voice and SMS
     * buttons, and CodeSelectDialogListener receives the choice.
     */
    private void showCodeSelect() {
        final FragmentManager fm = getSupportFragmentManager();
        final DialogFragment fragment = (DialogFragment) fm.findFragmentByTag("code");
        if (fragment != null && fragment.getActivity() == this) {
            fragment.dismiss();
        }
        LogUtils.log("====showCodeSelect===");
        final HttpResultDialog dialog = new HttpResultDialog(R.style.httpDialog);
        dialog.setListener(new CodeSelectDialogListener(this, dialog));
        final Bundle args = HttpResultDialog.buildArgs("收不到短信？\n试试全新语音播报验证码", "语音获取", false, "短信获取");
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "code");
    }


    /**
     * Cancelling the Timer discards its scheduled task, so no further countdown ticks are
     * scheduled once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
