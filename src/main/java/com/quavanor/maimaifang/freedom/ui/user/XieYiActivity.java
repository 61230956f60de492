/*
 * Shows the service agreement under a fixed title. initData reads the xieyiContent string
 * resource, renders it with Html.fromHtml and puts the result in the content text view. Clicks are
 * not handled.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

public class XieYiActivity extends BaseActivity {
    private TextView agreementText;

    @Override
    public int getLayoutId() {
        return R.layout.xieyi_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText("人人麦房服务协议");
    }

    @Override
    public void initData() {
        super.initData();

        agreementText = ViewUtils.findViewInActivity(this, R.id.xieyiContent);
        // Html.fromHtml turns the resource's markup into styled text, so the resource is written
        // as HTML rather than plain text.
        agreementText.setText(Html.fromHtml(getResources().getString(R.string.xieyiContent)));
    }

    @Override
    public void onClickListener(View v) {

    }
}
