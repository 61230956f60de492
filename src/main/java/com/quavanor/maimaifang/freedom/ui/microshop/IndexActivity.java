/*
 * Shows the micro shop screen: a two-page pager of visit statistics and check-in statistics, kept
 * in step with a two-button radio group, plus an export action in the title bar. Tab changes go
 * through IndexTabCheckedListener, and swipes come back through onPageSelected. The export path
 * runs from the operator text through SendEmailDialog and IndexSendEmailListener. sendEmail posts
 * the staff id and the address to /microShop/sendEmail, and SendEmailRequestListener shows the
 * outcome.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.SendEmailDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import java.util.Map;

/**
 * 微店: 访客统计与签到统计两页, 标题栏的"导出"把报表发到填写的邮箱.
 */
public class IndexActivity extends BaseActivity {

    ViewPager viewPager;
    private RadioGroup radioGroup;

    @Override
    public int getLayoutId() {
        return R.layout.micro_shop_index;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText("我的微店");
        operatorText.setText("导出");
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new IndexTabCheckedListener(this));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets the visit page, and every other position gets the check-in page;
                // getCount limits positions to 0 and 1. FragmentPagerAdapter calls getItem only
                // when the fragment manager holds no fragment for that position.
                return position == 0 ? new VisitDataFragment() : new CheckInDataFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // 滑动翻页时选中对应的标签
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radioGroup.check(position == 0 ? R.id.rbtnLeft : R.id.rbtnRight);
            }
        });
    }

    @Override
    public void onClickListener(View view) {
        // Only the title bar's operator text, labelled 导出 in initViews, opens the e-mail dialog;
        // other clicks routed here do nothing.
        if (view.getId() == R.id.txtOperator) {
            SendEmailDialog dialog = new SendEmailDialog();
            dialog.setListener(new IndexSendEmailListener(this, dialog));
            dialog.show(getSupportFragmentManager(), "send_email");
        }
    }

    void sendEmail(String address) {
        // When isNetworkAvailable reports false, the request is skipped here.
        if (isNetworkAvailable()) {
            Map<String, String> params = CommonParams.create();
            // The report is keyed by the logged-in staff id from the application object.
            // UsersActivity instead sends an id from its intent and a project id.
            params.put("userId", getFddApplication().getStaffId());
            params.put("email", address);
            ApiRequest.sendRequest("/microShop/sendEmail", params, new SendEmailRequestListener(this));
        }
    }
}
