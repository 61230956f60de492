/*
 * Shows one customer passed in through the cinfo intent extra: name, phone, project and a timeline
 * of stages (qiangKe, jieShou, daoFang, yuYue, renGou, not-commission and commission). A stage's
 * row is marked as reached when the customer has a time for it. initData binds the views, fills
 * them through populateViews and starts a sequence of guide dialogs. The phone icon opens a call
 * confirmation. The recommend and visit buttons close the path menu and post the customer's
 * fields, and RecommendCustomerListener and VisitCustomerListener turn each reply into a toast.
 * The back key closes an open path menu before normal back handling.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.util.CommonUtils;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CustomerBean;
import com.quavanor.maimaifang.freedom.dialog.DaoFangGuideDialog;
import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;
import com.quavanor.maimaifang.freedom.dialog.JieShouGuideDialog;
import com.quavanor.maimaifang.freedom.dialog.QiangKeGuideDialog;
import com.quavanor.maimaifang.freedom.dialog.RenGouGuideDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseLoginedActivity;
import com.quavanor.maimaifang.freedom.util.GuidePrefs;
import com.quavanor.maimaifang.freedom.widget.pathmenu.VerticalMenuLayout;

import java.util.Map;

public class CustomerDetailActivity extends BaseLoginedActivity {

    private TextView nameView;
    private TextView phoneView;
    private TextView projectNameView;
    private ImageView backImage;
    private ImageView telImage;
    private TextView qiangKeTimeView;
    private TextView jieShouTimeView;
    private TextView daoFangTimeView;
    private TextView yuYueTimeView;
    private TextView renGouTimeView;
    private TextView notCommissionTimeView;
    private TextView commissionTimeView;
    private ImageView qiangKeIcon;
    private ImageView jieShouIcon;
    private ImageView daoFangIcon;
    private ImageView yuYueIcon;
    private ImageView renGouIcon;
    private ImageView notCommissionIcon;
    private ImageView commissionIcon;
    private TextView qiangKeLabel;
    private TextView jieShouLabel;
    private TextView daoFangLabel;
    private TextView yuYueLabel;
    private TextView renGouLabel;
    private TextView notCommissionLabel;
    private TextView commissionLabel;
    private VerticalMenuLayout pathMenu;
    /**
     * Customer from the intent; it may be null, in which case the views keep their layout defaults
     * and the phone, recommend and visit actions do nothing.
     */
    private CustomerBean customer;
    private boolean timeFieldsBound = false;
    private boolean statusBound = false;
    /**
     * Set in initData and read for the guide_qiangke_key flag, which decides whether the first
     * guide dialog is shown.
     */
    GuidePrefs prefs = null;

    @Override
    public int getLayoutId() {
        return R.layout.customer_detail_layout;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, which leaves customer
            // null.
            customer = (CustomerBean) intent.getSerializableExtra("cinfo");
        }
        backImage = (ImageView) findViewById(R.id.imgLeft);
        backImage.setOnClickListener(this);
        telImage = (ImageView) findViewById(R.id.imgTel);
        telImage.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.txtName);
        phoneView = (TextView) findViewById(R.id.txtPhone);
        projectNameView = (TextView) findViewById(R.id.txtProjectName);
        qiangKeIcon = (ImageView) findViewById(R.id.img1);
        jieShouIcon = (ImageView) findViewById(R.id.img2);
        daoFangIcon = (ImageView) findViewById(R.id.img4);
        yuYueIcon = (ImageView) findViewById(R.id.img5);
        renGouIcon = (ImageView) findViewById(R.id.img6);
        notCommissionIcon = (ImageView) findViewById(R.id.img7);
        commissionIcon = (ImageView) findViewById(R.id.img8);
        qiangKeTimeView = (TextView) findViewById(R.id.txtQiankeTime);
        jieShouTimeView = (TextView) findViewById(R.id.txtTelTime);
        daoFangTimeView = (TextView) findViewById(R.id.txtVisitTime);
        renGouTimeView = (TextView) findViewById(R.id.txtBuyTime);
        notCommissionTimeView = (TextView) findViewById(R.id.textView6);
        commissionTimeView = (TextView) findViewById(R.id.textView7);
        yuYueTimeView = (TextView) findViewById(R.id.txtYuYueTime);
        qiangKeLabel = (TextView) findViewById(R.id.t1);
        jieShouLabel = (TextView) findViewById(R.id.t2);
        daoFangLabel = (TextView) findViewById(R.id.t4);
        yuYueLabel = (TextView) findViewById(R.id.t5);
        renGouLabel = (TextView) findViewById(R.id.t6);
        notCommissionLabel = (TextView) findViewById(R.id.t7);
        commissionLabel = (TextView) findViewById(R.id.t8);
        pathMenu = (VerticalMenuLayout)findViewById(R.id.pathMenu);
        // Both buttons route through onClickListener, the same handler used by the back and phone
        // icons.
        findViewById(R.id.customer_recommend).setOnClickListener(this);
        findViewById(R.id.customer_visit).setOnClickListener(this);
        // All views must be bound above before populateViews writes to them.
        if (customer != null) {
            populateViews();
        }
        prefs = GuidePrefs.getInstance(activity);

        final QiangKeGuideDialog qiangKeDialog = QiangKeGuideDialog.newInstance(activity);
        final JieShouGuideDialog jieShouDialog = JieShouGuideDialog.newInstance(activity);
        final DaoFangGuideDialog daoFangDialog = DaoFangGuideDialog.newInstance(activity);
        final RenGouGuideDialog renGouDialog = RenGouGuideDialog.newInstance(activity);
        // Only the first dialog is shown here, and only while guide_qiangke_key is false or unset;
        // the other three are handed to dismiss listeners.
        if (!prefs.getBoolean("guide_qiangke_key", false)) {
            qiangKeDialog.show();
        }

        // Each dismiss listener is built with the next dialog in the order qiangKe, jieShou,
        // daoFang, renGou, and the last one gets no follow-up dialog.
        qiangKeDialog.setOnDismissListener(new QiangKeDismissListener(this, jieShouDialog));

        jieShouDialog.setOnDismissListener(new JieShouDismissListener(this, daoFangDialog));

        daoFangDialog.setOnDismissListener(new DaoFangDismissListener(this, renGouDialog));

        renGouDialog.setOnDismissListener(new RenGouDismissListener(this));
    }

    /**
     * Requires customer to be non-null. For each timeline stage, a non-empty time sets the time
     * text, darkens the label to #333333 and swaps the icon to icon_statu_passed. A null or empty
     * time leaves the row as the layout drew it. For example, a customer with qiangKe and jieShou
     * times but no daoFang time gets only the first two rows marked.
     */
    private void populateViews() {
        nameView.setText(customer.getName());
        phoneView.setText(customer.getPhone());
        projectNameView.setText(customer.getProjectName());

        LogUtils.debug("预约时间：" + customer.getYuYueTime());
        if (!TextUtils.isEmpty(customer.getQiangKeTime())) {
            qiangKeTimeView.setText(customer.getQiangKeTime());
            qiangKeLabel.setTextColor(Color.parseColor("#333333"));
            qiangKeIcon.setImageResource(R.drawable.icon_statu_passed);
        }
        if (!TextUtils.isEmpty(customer.getJieShouTime())) {
            jieShouTimeView.setText(customer.getJieShouTime());
            jieShouLabel.setTextColor(Color.parseColor("#333333"));
            jieShouIcon.setImageResource(R.drawable.icon_statu_passed);
        }

        if (!TextUtils.isEmpty(customer.getDaoFangTime())) {
            daoFangTimeView.setText(customer.getDaoFangTime());
            daoFangLabel.setTextColor(Color.parseColor("#333333"));
            daoFangIcon.setImageResource(R.drawable.icon_statu_passed);
        }

        if (!TextUtils.isEmpty(customer.getYuYueTime())) {
            yuYueTimeView.setText(customer.getYuYueTime());
            yuYueLabel.setTextColor(Color.parseColor("#333333"));
            yuYueIcon.setImageResource(R.drawable.icon_statu_passed);
        }

        if (!TextUtils.isEmpty(customer.getRenGouTime())) {
            renGouTimeView.setText(customer.getRenGouTime());
            renGouLabel.setTextColor(Color.parseColor("#333333"));
            renGouIcon.setImageResource(R.drawable.icon_statu_passed);
        }

        if (!TextUtils.isEmpty(customer.getNotCommissionTime())) {
            notCommissionTimeView.setText(customer.getNotCommissionTime());
            notCommissionLabel.setTextColor(Color.parseColor("#333333"));
            notCommissionIcon.setImageResource(R.drawable.icon_statu_passed);
        }
        if (!TextUtils.isEmpty(customer.getCommissionTime())) {
            commissionTimeView.setText(customer.getCommissionTime());
            commissionLabel.setTextColor(Color.parseColor("#333333"));
            commissionIcon.setImageResource(R.drawable.icon_statu_passed);
        }

        timeFieldsBound = true;
        statusBound = true;
    }

    @Override
    public void onClickListener(View v) {
        // Dispatches on view id, and any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.imgLeft:
                onBackPressed();
                break;
            case R.id.imgTel:
                // Without a customer there is no number to call, so the tap is ignored.
                if (customer != null) {
                    showCallDialog(customer.getPhone());
                }
                break;
            case R.id.customer_recommend:
                sendCustomerRequest("/customer/recommend", new RecommendCustomerListener(this));
                break;
            case R.id.customer_visit:
                sendCustomerRequest("/customer/visit", new VisitCustomerListener(this));
                break;
        }
    }

    /**
     * Closes the path menu first, whether or not a request follows, and sends nothing when there
     * is no customer. The params start from CommonParams.create() and add id, name, phone and
     * projectId, and the reply goes to the given listener.
     */
    private void sendCustomerRequest(String path, RequestListener listener) {
        pathMenu.close();
        if (customer != null) {
            Map<String, String> params = CommonParams.create();
            params.put("id", customer.getId());
            params.put("name", customer.getName());
            params.put("phone", customer.getPhone());
            // Concatenating with an empty string turns projectId into the String the params map
            // takes.
            params.put("projectId", "" + customer.getProjectId());
            ApiRequest.sendRequest(path, params, listener);
        }
    }

    /**
     * A null or empty phone shows no dialog. Otherwise, confirming the dialog dials the captured
     * phone through CommonUtils.callPhone.
     */
    private void showCallDialog(final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            QuavanorDailog dailog = QuavanorDailog.newInstance(phone, "呼叫");
            dailog.setOnBtnClickListener(new QuavanorDailog.OnBtnClickListener() {
                @Override
                public void OnBtnClickCallback(View view) {
                    CommonUtils.callPhone(activity, phone);
                }
            });
            // Shown through the support fragment manager under the dialog_bind_project tag.
            dailog.show(getSupportFragmentManager(), "dialog_bind_project");
        }
    }

    // 返回键关闭路径菜单
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the path menu is open only closes the menu and reports the key as handled, so
        // the activity stays. Any other key, or back with the menu closed or not yet bound, goes
        // to the default handling.
        boolean handled = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (pathMenu != null && pathMenu.isOpened()) {
                pathMenu.close();
                handled = true;
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
