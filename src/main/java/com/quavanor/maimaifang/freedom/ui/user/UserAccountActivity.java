/*
 * Shows the user's wallet balances of straw, grain and total grain, and runs two exchanges against
 * the server: straw into grain, and grain into money paid to a bound card. Starting balances come
 * from the launching intent. Once the screen is built, the text views hold the live balances:
 * validation reads them and server responses overwrite them. Each resume fetches the card binding
 * status into card and relabels the withdraw button, and withdrawGrain sends a request only when
 * that status is approved. A successful exchange toasts the server's message and clears both
 * inputs through clearInputs.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Card;
import com.quavanor.maimaifang.freedom.bean.Grain;
import com.quavanor.maimaifang.freedom.bean.Straw;
import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;
import com.quavanor.maimaifang.freedom.dialog.IphoneDailog;
import com.quavanor.maimaifang.freedom.ui.base.BaseLoginedActivity;

import org.json.JSONException;

import java.util.Map;

public class UserAccountActivity extends BaseLoginedActivity
{

    static final String TAG = UserAccountActivity.class.getSimpleName();

    /**
     * grainValueText and rmbText show values beside the two inputs, and clearInputs resets both to
     * 0. g2rButton's label and enabled state follow the card status.
     */
    TextView grainValueText;
    TextView rmbText;
    Button g2rButton;

    private EditText grainExchangeInput;
    private EditText strawExchangeInput;
    private TextView grainText;
    private TextView grainAllText;
    private TextView strawText;

    private Button s2gButton;

    /**
     * Seeded only from intent extras; the withdraw limit check reads the displayed grain instead,
     * which every exchange updates.
     */
    private int grainAll;
    private int straw;
    private int grain;
    /**
     * Latest card parsed by checkCardStatus. It stays null until the first successful response,
     * and withdrawGrain treats null the same as an unbound card.
     */
    Card card;

    /**
     * Watchers are created here with this activity and attached to the inputs in initAccountViews.
     */
    private TextWatcher strawWatcher = new StrawInputWatcher(this);
    private TextWatcher grainWatcher = new GrainInputWatcher(this);

    @Override
    public int getLayoutId()
    {
        return R.layout.user_account_layout;
    }

    @Override
    public void initViews()
    {
        super.initViews();
        titleText.setText("我的钱包");
        rightImage.setImageResource(R.drawable.ic_title_detail);
        rightImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData()
    {
        super.initData();
        // Extras must be read first, because initAccountViews writes these fields into the balance
        // texts; in the other order the screen would show zeros.
        readIntentExtras();
        initAccountViews();
    }

    @Override
    public void onBackPressed()
    {
        // The result is set before super.onBackPressed finishes the activity, so a caller that
        // started this screen for a result receives OK on back.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClickListener(View v)
    {
        // Each handled click logs a tracking event before acting, and ids not listed here are
        // ignored.
        switch (v.getId())
        {
            case R.id.imgRight:
                trackEvent("click_exchange_detail");
                openConvertDetail();
                break;
            case R.id.account_s2g_commit:
                trackEvent("click_exchange");
                exchangeStraw();
                break;
            case R.id.account_g2r_commit:
                trackEvent("click_withdraw");
                withdrawGrain();
                break;
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the return from the card binding screen, so the withdraw
        // button reflects any binding change made there.
        checkCardStatus();
    }

    /**
     * Sends the validated amount as the raw input string and the card id as text. On status 200
     * the data field is parsed as Grain and shown; otherwise the server message is toasted. A
     * JSONException is only logged, which leaves balances and inputs as they were.
     */
    private void requestGrainMoney(long cardId, String number)
    {
        Map<String, String> params = CommonParams.create();
        params.put("number", number);
        params.put("cardId", cardId + "");
        ApiRequest.sendRequest("/strawGrainMoney/grain_money", params, new RequestListener()
        {
            @Override
            public void requestCallback(RequestResultInfo requestResultInfo)
            {
                if (requestResultInfo.getStatus() == 200)
                {
                    try
                    {
                        String data = requestResultInfo.getJsonObj().getString("data");
                        Grain grain = JSON.parseObject(data, Grain.class);
                        showGrain(grain);
                    }
                    catch (JSONException e)
                    {
                        Logger.error(TAG, e.toString());
                    }
                }
                else
                {
                    NetworkUtils.showToast(activity, requestResultInfo.getMessage());
                }
            }
        });
    }

    private void showGrain(Grain grain)
    {
        // A null Grain leaves the balances and inputs unchanged.
        if (grain != null)
        {
            showToast(grain.getTopMessage());

            // A withdrawal changes only the grain balance, so the straw view and the total grain
            // view keep their values.
            grainText.setText("" + grain.getSurplusGrain());
            clearInputs();
        }

    }

    private void showStraw(Straw straw)
    {
        if (straw != null)
        {
            showToast(straw.getTopMessage());

            // An exchange moves value from straw to grain, so both balances are replaced with the
            // server's figures rather than computed locally.
            strawText.setText("" + straw.getStraw());
            grainText.setText("" + straw.getGrain());
            clearInputs();
        }
    }

    private void openConvertDetail()
    {
        Intent intent = new Intent(this, ConvertDetailActivity.class);
        startActivity(intent);
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        // Missing extras default to 0. A launch without them shows zero balances, and every
        // exchange is then rejected as exceeding the balance.
        straw = intent.getIntExtra("straw", 0);
        grain = intent.getIntExtra("grain", 0);
        grainAll = intent.getIntExtra("grain_all", 0);
    }

    private void initAccountViews()
    {
        strawText = (TextView) findViewById(R.id.account_maijie_txt);
        grainText = (TextView) findViewById(R.id.account_maili_txt);
        grainAllText = (TextView) findViewById(R.id.account_maili_all_txt);

        grainAllText.setText(grainAll + "");
        strawText.setText(straw + "");
        grainText.setText(grain + "");

        strawExchangeInput = (EditText) findViewById(R.id.account_straw_exchange_et);
        grainValueText = (TextView) findViewById(R.id.account_grain_et);
        s2gButton = (Button) findViewById(R.id.account_s2g_commit);
        s2gButton.setOnClickListener(this);
        // The watchers are attached only after both inputs and their value views have been found.
        strawExchangeInput.addTextChangedListener(strawWatcher);

        grainExchangeInput = (EditText) findViewById(R.id.account_grain_exchange_et);
        rmbText = (TextView) findViewById(R.id.account_rmb_et);
        g2rButton = (Button) findViewById(R.id.account_g2r_commit);
        g2rButton.setOnClickListener(this);
        grainExchangeInput.addTextChangedListener(grainWatcher);
    }

    private void checkCardStatus()
    {
        // Offline, no request is made. The button keeps its previous label and state, and card
        // stays as last fetched, which is null on the first resume.
        if (isNetworkAvailable())
        {
            ApiRequest.sendRequest("/binding/card_status", CommonParams.create(), new RequestListener()
            {
                @Override
                public void requestCallback(RequestResultInfo requestResultInfo)
                {
                    if (requestResultInfo.getStatus() == 200)
                    {
                        try
                        {
                            String data = requestResultInfo.getJsonObj().getString("data");
                            card = JSON.parseObject(data, Card.class);
                            // 0: not bound, 1: under review, 2: approved, 3: rejected
                            int statusCode = card.getStatus();
                            // Any status code other than 0 to 3 leaves the button as it was.
                            if (statusCode == 0)
                            {
                                g2rButton.setText("绑定提现账号");
                                g2rButton.setEnabled(true);
                            }
                            else if (statusCode == 1)
                            {
                                g2rButton.setText("账号审核中");
                                g2rButton.setEnabled(false);
                            }
                            else if (statusCode == 2)
                            {
                                g2rButton.setText("申请兑换");
                                g2rButton.setEnabled(true);
                            }
                            else if (statusCode == 3)
                            {
                                g2rButton.setText("审核未通过，请重新绑定");
                                g2rButton.setEnabled(true);
                            }
                        }
                        catch (JSONException e)
                        {
                            Logger.error(TAG, e.toString());
                        }
                    }
                    else
                    {
                        showToast(requestResultInfo.getMessage());
                    }
                }
            });
        }
    }

    private void exchangeStraw()
    {
        // Offline, the click does nothing and shows no message.
        if (isNetworkAvailable())
        {
            String strawCount = strawExchangeInput.getText().toString();
            if (TextUtils.isEmpty(strawCount))
            {
                showToast("请输入要兑换的麦秸数");
            }
            else
            {
                int inputStraw = Integer.valueOf(strawCount);
                Logger.debug(TAG, "麦秸数：" + inputStraw);
                // The limit comes from the displayed straw, which showStraw updates after each
                // exchange, not from the straw field.
                int currentStraw = Integer.valueOf(strawText.getText().toString());
                // The checks run in order. With 1000 straw displayed, 0 fails first, 1200 fails as
                // over the balance, 250 fails because 250 % 100 is 50, and 300 is sent.
                if (inputStraw == 0)
                {
                    showToast("兑换麦秸数必须大于0");
                }
                else if (inputStraw > currentStraw)
                {
                    showToast("输入数额超过可兑换麦秸");
                }
                else if (inputStraw % 100 != 0)
                {
                    showToast("兑换麦秸只能是100的整数倍哟");
                }
                else
                {
                    Map<String, String> params = CommonParams.create();
                    // The original input string is sent, not the parsed number.
                    params.put("straw", strawCount);
                    ApiRequest.sendRequest("/strawGrainMoney/straw_grain", params, new RequestListener()
                    {
                        @Override
                        public void requestCallback(RequestResultInfo requestResultInfo)
                        {
                            if (requestResultInfo.getStatus() == 200)
                            {
                                try
                                {
                                    String data = requestResultInfo.getJsonObj().getString("data");
                                    Straw straw = JSON.parseObject(data, Straw.class);
                                    showStraw(straw);
                                }
                                catch (JSONException e)
                                {
                                    Logger.error(TAG, e.toString());
                                }
                            }
                            else
                            {
                                showToast(requestResultInfo.getMessage());
                            }
                        }
                    });
                }
            }
        }

    }

    private void withdrawGrain()
    {
        // Withdrawal requires an approved bank card; otherwise offer to bind one
        if (card == null || card.getStatus() != 2)
        {
            IphoneDailog dailog = IphoneDailog.newInstance(true, "友情提示！", "您还未绑定银行卡，请问是否绑定？", "立刻绑定", true, "暂不绑定");
            dailog.setOnBtnClickListener(new QuavanorDailog.OnBtnClickListener()
            {
                @Override
                public void OnBtnClickCallback(View v)
                {
                    // On return from this screen, onResume fetches the card status again.
                    Intent intent = new Intent(activity, AccountCardManager.class);
                    startActivity(intent);
                }
            });
            dailog.show(getSupportFragmentManager(), "card bind");
            return;
        }

        if (isNetworkAvailable())
        {
            String grainCount = grainExchangeInput.getText().toString();
            if (TextUtils.isEmpty(grainCount))
            {
                showToast("请输入要兑换的麦粒数");
            }
            else
            {
                int inputGrain = Integer.valueOf(grainCount);
                Logger.debug(TAG, "麦粒数：" + inputGrain);
                // With 500 grain displayed, 0 is rejected first, 600 as over the balance, and 50
                // as under the 100 minimum. Any value from 100 to 500 is sent, and unlike straw
                // there is no multiple-of-100 rule.
                if (inputGrain == 0)
                {
                    showToast("兑换麦粒数必须大于0");
                }
                else if (inputGrain > Integer.valueOf(grainText.getText().toString()))
                {
                    showToast("输入数额超过可兑换麦粒");
                }
                else if (inputGrain < 100)
                {
                    showToast("麦粒最少需100，才能兑换人民币哟");
                }
                else
                {
                    // card is non-null and approved here because of the early return above.
                    requestGrainMoney(card.getId(), grainCount);
                }
            }
        }

    }

    /**
     * Called after each successful exchange, so the next entry starts empty in both sections.
     */
    final void clearInputs()
    {
        strawExchangeInput.setText("");
        grainExchangeInput.setText("");
        // These are set after the inputs are cleared, and setText on the inputs fires the attached
        // watchers. The zeros are therefore the final values shown.
        grainValueText.setText("0");
        rmbText.setText("0");
    }

}
