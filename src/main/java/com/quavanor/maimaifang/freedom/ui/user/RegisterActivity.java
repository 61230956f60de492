/*
 * Drives phone-number registration. The code button validates the form, starts a one-second
 * countdown and asks the server for an SMS code; the register button validates again, now
 * including the six-digit code, before posting the form. Replies arrive in separate callback
 * classes that write into this activity's package-private fields (phoneCode, registerReward,
 * sharedReward, registerButton) and call its package-private methods. Reward amounts fetched after
 * the code reply decide, once registration succeeds, whether a share dialog comes before
 * navigation to gesture-lock setup, the property list or the city picker.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.util.RegexUtils;
import com.quavanor.core.util.ValidateUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;
import com.quavanor.maimaifang.freedom.dialog.ShareFragmentDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.ui.gesture.LockSetupActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertySelectCityActivity;

import java.util.Map;
import java.util.Timer;

/** 注册界面, 输入手机号、昵称和验证码 */
public class RegisterActivity extends BaseActivity {
    EditText phoneInput;             // 输入手机号控件
    private EditText nameInput;      // 输入昵称控件
    private EditText codeInput;      // 验证码输入控件
    Button getCodeButton;            // 获取验证码按钮
    private EditText inviteCodeInput;// 邀请码控件
    Button registerButton;           // 注册按钮
    private TextView agreementLink;  // 注册协议按钮
    private CheckBox agreeCheckBox;  // 是否同意协议控件

    private Timer countdownTimer;    // 定时器
    private CountdownTask countdownTask;// 任务
    FddApplication app;
    String phoneCode;               // 验证码
    int registerReward = 0;         // 注册奖励
    int sharedReward = 0;           // 分享奖励
    boolean useVoiceCode = false;   // 是否弹出语音验证码选择

    @Override public int getLayoutId() { return R.layout.register_layout; }
    /**
     * The listener fields used here are assigned during construction, so they already exist when
     * initData attaches them.
     */
    @Override  public void initData() {
        super.initData();
        titleText.setText("注册");
        app = getFddApplication();
        // 初始化输入手机号的控件
        phoneInput = ViewUtils.findViewInActivity(this, R.id.register_phone);
        nameInput = ViewUtils.findViewInActivity(this, R.id.register_name);
        codeInput = ViewUtils.findViewInActivity(this, R.id.register_code);
        getCodeButton = ViewUtils.findViewInActivity(this, R.id.register_get_code);
        inviteCodeInput = ViewUtils.findViewInActivity(this, R.id.register_invite_code);
        registerButton = ViewUtils.findViewInActivity(this, R.id.register);
        // The button starts disabled and grey; the same watcher instance is attached to both the
        // phone and name fields below, so an edit in either one notifies it.
        registerButton.setEnabled(false);
        registerButton.setTextColor(Color.LTGRAY);

        agreementLink = ViewUtils.findViewInActivity(this, R.id.regXieYi);
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 添加下划线
        agreementLink.setOnClickListener(agreementClickListener);

        agreeCheckBox = ViewUtils.findViewInActivity(this, R.id.isAgree);

        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(inputWatcher); // 手机号输入时监听
        nameInput.addTextChangedListener(inputWatcher);
        // 同意协议勾选监听
        agreeCheckBox.setOnCheckedChangeListener(agreeCheckListener);
    }

    /**
     * Unlike requestRegisterCode, this neither validates the form nor starts the countdown; on
     * failure VoiceCodeCallback still calls resetCountdown.
     */
    public void requestVoiceCode() { // 请求语音验证码
        String phone = phoneInput.getText().toString().trim();
        Map<String, String> map = CommonParams.create();
        map.put("phone", phone);
        map.put("action", "1");
        // 接口地址 + 请求参数 + 回调
        ApiRequest.sendRequest("/get_phone_captcha", map, voiceCodeCallback);
    }

    // 跳到下一页: 清单界面/选择城市界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("===requestCode==" + requestCode);
        // Request code 1 matches the startActivityForResult call in goToNextPage; resultCode is
        // not checked, so any return from the gesture screen continues here.
        if (requestCode == 1) { // 手势设置页面返回
            // A stored city code of 0, which is also the default when the key is missing, counts
            // as no city chosen.
            int cityCode = PreferenceStore.getInstance(activity).getInt("city_code", 0);
            if (cityCode > 0) { // 已选择城市: 跳到清单界面
                Intent intent = new Intent(activity, PropertyActivity.class);
                startActivity(intent);
                finish();
            } else { // 未选择城市: 跳到选择城市界面
                trackEvent("click_select_city");
                Intent intent = new Intent();
                intent.putExtra("select_city_action", true);
                intent.setClass(activity, PropertySelectCityActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    // 控件点击监听
    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.register_get_code: // 获取验证码按钮
                trackEvent("click_code");
                // useVoiceCode starts false, so the first tap always requests an SMS code
                // directly.
                if (this.useVoiceCode) {
                    showCodeSelectDialog(); // 普通获取方式与语音获取方式切换对话框
                } else { // 重新点击获取验证码
                    requestRegisterCode();
                }
                break;
            case R.id.register:
                trackEvent("click_complete_regist");
                // Disabled before submitting so repeated taps send no second request;
                // submitRegister re-enables it when validation fails, and RegisterCallback
                // re-enables it after every reply.
                registerButton.setEnabled(false);
                submitRegister();// 提交注册
                break;
            default:
                break;
        }
    }

    // 展示请求结果, 通用对话框
    void showResultDialog(RequestResultInfo resultInfo) {
        // Any earlier dialog under the "register" tag that belongs to this activity is dismissed
        // first, so at most one result dialog shows.
        DialogFragment prev = (DialogFragment) getSupportFragmentManager().findFragmentByTag("register");
        if (prev != null && prev.getActivity() == this) {
            prev.dismiss();
        }
        HttpResultDialog fragment = new HttpResultDialog();
        fragment.setListener(new DismissDialogListener(this, fragment));
        Bundle args = HttpResultDialog.buildArgs(resultInfo.getMessage(), "确定");
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "register");
    }

    // 注册协议点击监听
    private View.OnClickListener agreementClickListener = new AgreementClickListener(this);

    // 同意用户协议监听器
    private CompoundButton.OnCheckedChangeListener agreeCheckListener = new AgreeCheckListener(this);
    // 手机号与昵称输入监听器
    private TextWatcher inputWatcher = new ButtonStateWatcher(this);

    // 获取验证码回调监听器
    private RequestListener getCodeCallback = new GetCodeCallback(this);

    // 验证输入手机号、昵称、验证码、邀请码、协议是否同意
    private boolean validateInputs(boolean codeValidate, String phone) {
        // Checks run in a fixed order; the first failure shows a toast, focuses the offending
        // field where there is one, and returns false. With codeValidate false (the get-code path)
        // the code and invite code are skipped, but the agreement box is still required.
        if (TextUtils.isEmpty(phone)) {
            ViewUtils.showToast(this, "请先输入你的手机号");
            phoneInput.requestFocus();
            return false;
        }
        if (!RegexUtils.isPhone(phone)) {
            ViewUtils.showToast(this, "手机号格式不正确");
            phoneInput.requestFocus();
            return false;
        }
        boolean nickInvalid = TextUtils.isEmpty(ViewUtils.getTextString(nameInput));
        if (nickInvalid) {
            ViewUtils.showToast(this, "请先输入你的昵称");
            nameInput.requestFocus();
            return false;
        }
        String nickName = ViewUtils.getTextString(nameInput);
        // Names without Chinese characters may have up to 20 characters; a name with any Chinese
        // character may have at most 10. For example, 15 Latin letters pass, while 11 characters
        // including one Chinese character are rejected.
        nickInvalid = !ValidateUtils.containsChinese(nickName) && nickName.length() > 20;
        nickInvalid = nickInvalid || (ValidateUtils.containsChinese(nickName) && nickName.length() > 10);
        if (nickInvalid) {
            nameInput.requestFocus();
            ViewUtils.showToast(this, "昵称过长");
            return false;
        }
        if (codeValidate) { // 验证验证码是否输入和输入不合法的
            String code = ViewUtils.getTextString(codeInput);
            if (TextUtils.isEmpty(code)) {
                ViewUtils.showToast(activity, "请输入验证码");
                codeInput.requestFocus();
                return false;
            }
            // Exactly six digits: "123456" passes, while "12345" and "12345a" fail.
            if (!RegexUtils.matches(code, "^\\d{6}$")) {
                ViewUtils.showToast(activity, "验证码不是6位数字");
                codeInput.requestFocus();
                return false;
            }
            String inviteCode = ViewUtils.getTextString(inviteCodeInput);
            // The invite code is optional; only a non-empty value must be six digits.
            if (!TextUtils.isEmpty(inviteCode) && !RegexUtils.matches(inviteCode, "^\\d{6}$")) {
                ViewUtils.showToast(activity, "邀请码应该为6位数字");
                inviteCodeInput.requestFocus();
                return false;
            }
        }
        if (!agreeCheckBox.isChecked()) {
            ViewUtils.showToast(this, "请同意注册协议");
            return false;
        }
        return true;
    }

    // 请求获取验证码
    final void requestRegisterCode() {
        // The trimmed phone is both validated and sent, so surrounding spaces never reach the
        // server.
        String phone = phoneInput.getText().toString().trim();
        if (validateInputs(false, phone)) {
            // The countdown starts before the request goes out; the failure branches of
            // GetCodeCallback call resetCountdown to stop it.
            startCountdown(); // 开始计时器
            Map<String, String> map = CommonParams.create();
            map.put("phone", phone);
            // 接口地址 + 请求参数 + 回调
            ApiRequest.sendRequest("/get_reg_captcha", map, getCodeCallback);
        }
    }

    private void submitRegister() { // 提交注册请求 含有邀请码
        String phone = phoneInput.getText().toString().trim();

        // On failure the button disabled in onClickListener is turned back on, because no callback
        // will run to do it.
        if (!validateInputs(true, phone)) {
            registerButton.setEnabled(true);
            return ;
        }
        Map<String, String> map = CommonParams.create();
        map.put("phone", phone);
        map.put("msgcode", ViewUtils.getTextString(codeInput));
        map.put("name", ViewUtils.getTextString(nameInput));
        // registerCode is sent only when an invite code was typed; validateInputs has already
        // ensured it is six digits.
        if (!TextUtils.isEmpty(ViewUtils.getTextString(inviteCodeInput))) {
            map.put("registerCode", ViewUtils.getTextString(inviteCodeInput));
        }

        // 接口地址 + 请求参数 + 回调
        ApiRequest.sendRequest("/reg_v2", map, registerCallback);
    }

    // 注册回调监听
    private RequestListener registerCallback = new RegisterCallback(this);

    // 计时器操作: 开始/取消/重置
    int countdownSeconds = 60;
    /**
     * Receives the what=1 message that resetCountdown sends after zeroing the count.
     */
    Handler countdownHandler = new CountdownHandler(this);

    // 开始计时器操作, 定时1s
    private void startCountdown() {
        countdownTimer = new Timer();
        countdownTask = new CountdownTask(this);
        // The first run comes after 100 ms, then one run every 1000 ms until cancelled.
        countdownTimer.schedule(countdownTask, 100, 1000);
    }

    /**
     * Cancels the timer and task first, so no scheduled run arrives after the count is zeroed.
     */
    final void resetCountdown() { // 重置计时器操作, 直接归0s
        cancelCountdown();
        countdownSeconds = 0;

        Message msg = new Message();
        msg.what = 1;
        countdownHandler.sendMessage(msg);
    }

    // 取消计时器操作
    final void cancelCountdown() {
        // Both references are nulled after cancelling, so a second call, for example from
        // resetCountdown after a cancel, does nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    // 普通获取方式与语音获取方式切换对话框
    private void showCodeSelectDialog() {
        // Uses its own "code" tag, so it replaces only an earlier choice dialog and leaves a
        // result dialog alone.
        DialogFragment prev = (DialogFragment) getSupportFragmentManager().findFragmentByTag("code");
        if (prev != null && prev.getActivity() == this) {
            prev.dismiss();
        }

        LogUtils.log("====showCodeSelect===");
        HttpResultDialog fragment = new HttpResultDialog(R.style.httpDialog);
        // ResultDialogClickListener receives the clicks on the "语音获取" and "短信获取" buttons of this
        // dialog.
        fragment.setListener(new ResultDialogClickListener(this, fragment));
        String message = "收不到短信？\n试试全新语音播报验证码";
        Bundle args = HttpResultDialog.buildArgs(message,"语音获取", false, "短信获取");
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "code");
    }

    // 语音获取验证码
    private RequestListener voiceCodeCallback = new VoiceCodeCallback(this);

    // 展示分享对话框
    final void showShareDialog() {
        DialogFragment prev = (DialogFragment) getSupportFragmentManager().findFragmentByTag("share");
        if (prev != null && prev.getActivity() == this) {
            prev.dismiss();
        }
        ShareFragmentDialog fragment = new ShareFragmentDialog(R.style.httpDialog);
        // The amounts come from RewardDetailCallback; if that reply never arrived they stay 0 and
        // read "0元".
        String registerRewardText = registerReward + "元";
        String sharedRewardText = sharedReward + "元";
        String message = "恭喜您，成为示例平台一员，你已获得" + registerRewardText + "奖励，分享到朋友圈，再得" + sharedRewardText + "现金奖";
        int registerRewardIndex = message.indexOf(registerRewardText);
        // The search for the second amount starts after the first one ends. With both rewards at 5
        // the texts are both "5元", and the second span still lands on the later occurrence.
        int sharedRewardIndex = message.indexOf(sharedRewardText, registerRewardIndex + registerRewardText.length());
        int orangeColor = activity.getResources().getColor(R.color.property_orange_color);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of a span take the orange color,
        // while text inserted at its start does not.
        builder.setSpan(new ForegroundColorSpan(orangeColor), registerRewardIndex, registerRewardIndex+ registerRewardText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(orangeColor), sharedRewardIndex, sharedRewardIndex+ sharedRewardText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        Bundle args = ShareFragmentDialog.createArgs(builder, "", "稍后分享", false, "分享至朋友圈");
        fragment.setArguments(args);
        // ShareDialogListener receives the "稍后分享" and "分享至朋友圈" clicks of this dialog.
        fragment.setListener(new ShareDialogListener(this, fragment));
        fragment.show(getSupportFragmentManager(), "share");
    }

    Handler messageHandler = new ShareResultHandler(this);

    // 跳到下一页: 手势设置界面/清单界面
    final void goToNextPage() {
        SharedPreferences lockPreference = getSharedPreferences("gesture_lock_file",
                Context.MODE_PRIVATE); // 手势锁配置文件
        // A missing preferences file or key reads as false, which routes to gesture setup.
        boolean isGestureSetup = lockPreference.getBoolean("gesture_key", false);
        LogUtils.log("====isGesture====="+isGestureSetup);
        if (!isGestureSetup) { // 还没有设置手势: 请求手势密码设置页面
            Intent intent = new Intent();
            intent.putExtra("lock_action_key", 0);
            intent.setClass(activity, LockSetupActivity.class);
            // The activity is not finished here, so it stays alive to receive request code 1 in
            // onActivityResult; only the direct path to the property list finishes it.
            startActivityForResult(intent, 1); // 请求码1
        } else { // 已设置手势: 展示清单界面
            Intent intent = new Intent(activity, PropertyActivity.class);
            startActivity(intent);
            finish();
        }
    }

    // 请求注册后的分享奖励
    final void requestShareReward() {
        // ShareRewardCallback calls goToNextPage whatever the reply, so this request always ends
        // in navigation.
        Map<String, String> map = CommonParams.create();
        map.put("msNumber", "2");
        // 接口地址 + 请求参数 + 回调
        ApiRequest.sendRequest("/share/share_reward", map, shareRewardCallback);
    }

    // 回调监听
    private RequestListener shareRewardCallback = new ShareRewardCallback(this);

    // 接口请求分享与注册的奖励
    final void requestRewardDetail() {
        Map<String, String> map = CommonParams.create();
        // RewardDetailCallback reads keys "1" and "2" of the reply's data object into
        // registerReward and sharedReward respectively.
        map.put("msNumbers", "1,2");
        // 接口地址 + 请求参数 + 回调
        ApiRequest.sendRequest("/reward/reawrd_detail", map, rewardDetailCallback);
    }

    // 请求结果的回调
    private RequestListener rewardDetailCallback = new RewardDetailCallback(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its scheduled runs once the screen is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
