/*
 * Shows the detail parameters of one property. initData takes a serialized PropertyBean from the
 * "property" intent extra, sets the screen title, hides the right-hand header image and then calls
 * fillParams. fillParams writes a fixed label and the matching bean value into each row of the
 * layout. The bean is read once and the screen handles no clicks, so the shown values do not
 * change after creation.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

/**
 * 楼盘的详细参数
 */
public class PropertyRealDetailActivity extends BaseActivity {

    /**
     * tv_title and tv_content are reused for every row. After fillParams they point at the views
     * of the last row, canshu16.
     */
    private TextView tv_title;
    private TextView tv_content;
    /**
     * Stays null when the activity starts without an intent or without the "property" extra.
     */
    private PropertyBean bean;

    /**
     * Fills sixteen labelled rows, canshu1 to canshu16, each an included layout with its own
     * tvTitle and tvContent. bean must not be null; a missing home count leaves its row blank.
     */
    private void fillParams() {
        // Every row carries the same tvTitle and tvContent ids, so each lookup is scoped to that
        // row's view. A search from the activity root would return the first matching row's views
        // instead.
        View view = ViewUtils.findViewInActivity(this,R.id.canshu1);
        tv_title = ViewUtils.findView(view,R.id.tvTitle);
        tv_content = ViewUtils.findView(view,R.id.tvContent);
        tv_title.setText("物业类型:");
        // Values go to setText as returned by the bean. A null String shows as empty text.
        tv_content.setText(bean.getProperty());

        View view2 = ViewUtils.findViewInActivity(this,R.id.canshu2);
        tv_title = ViewUtils.findView(view2,R.id.tvTitle);
        tv_content = ViewUtils.findView(view2,R.id.tvContent);
        tv_title.setText("建筑类型:");
        tv_content.setText(bean.getBuildType());

        View view3 = ViewUtils.findViewInActivity(this,R.id.canshu3);
        tv_title = ViewUtils.findView(view3,R.id.tvTitle);
        tv_content = ViewUtils.findView(view3,R.id.tvContent);
        tv_title.setText("装修情况:");
        tv_content.setText(bean.getZhuangXiu());

        View view4 = ViewUtils.findViewInActivity(this,R.id.canshu4);
        tv_title = ViewUtils.findView(view4,R.id.tvTitle);
        tv_content = ViewUtils.findView(view4,R.id.tvContent);
        tv_title.setText("规划户数:");
        // Unlike the other rows, this value is converted with toString; a missing count shows blank
        // text, as the other rows do.
        tv_content.setText(bean.getHomeCount() == null ? "" : bean.getHomeCount().toString());

        View view5 = ViewUtils.findViewInActivity(this,R.id.canshu5);
        tv_title = ViewUtils.findView(view5,R.id.tvTitle);
        tv_content = ViewUtils.findView(view5,R.id.tvContent);
        tv_title.setText("容积率:");
        tv_content.setText(bean.getRongJiLv());

        View view6 = ViewUtils.findViewInActivity(this,R.id.canshu6);
        tv_title = ViewUtils.findView(view6,R.id.tvTitle);
        tv_content = ViewUtils.findView(view6,R.id.tvContent);
        tv_title.setText("绿化率:");
        tv_content.setText(bean.getLvHuaLv());

        View view7 = ViewUtils.findViewInActivity(this,R.id.canshu7);
        tv_title = ViewUtils.findView(view7,R.id.tvTitle);
        tv_content = ViewUtils.findView(view7,R.id.tvContent);
        tv_title.setText("停车位:");
        tv_content.setText(bean.getPackNum());

        View view8 = ViewUtils.findViewInActivity(this,R.id.canshu8);
        tv_title = ViewUtils.findView(view8,R.id.tvTitle);
        tv_content = ViewUtils.findView(view8,R.id.tvContent);
        tv_title.setText("产权年限:");
        tv_content.setText(bean.getChanquan());

        View view9 = ViewUtils.findViewInActivity(this,R.id.canshu9);
        tv_title = ViewUtils.findView(view9,R.id.tvTitle);
        tv_content = ViewUtils.findView(view9,R.id.tvContent);
        tv_title.setText("开发商:");
        tv_content.setText(bean.getDeveloper());

        View view10 = ViewUtils.findViewInActivity(this,R.id.canshu10);
        tv_title = ViewUtils.findView(view10,R.id.tvTitle);
        tv_content = ViewUtils.findView(view10,R.id.tvContent);
        tv_title.setText("物业公司:");
        tv_content.setText(bean.getWuyeComp());

        View view11 = ViewUtils.findViewInActivity(this,R.id.canshu11);
        tv_title = ViewUtils.findView(view11,R.id.tvTitle);
        tv_content = ViewUtils.findView(view11,R.id.tvContent);
        tv_title.setText("公交:");
        tv_content.setText(bean.getGongjiao());

        View view12 = ViewUtils.findViewInActivity(this,R.id.canshu12);
        tv_title = ViewUtils.findView(view12,R.id.tvTitle);
        tv_content = ViewUtils.findView(view12,R.id.tvContent);
        tv_title.setText("地铁:");
        tv_content.setText(bean.getDitie());

        View view13 = ViewUtils.findViewInActivity(this,R.id.canshu13);
        tv_title = ViewUtils.findView(view13,R.id.tvTitle);
        tv_content = ViewUtils.findView(view13,R.id.tvContent);
        tv_title.setText("学校:");
        tv_content.setText(bean.getXuexiao());

        View view14 = ViewUtils.findViewInActivity(this,R.id.canshu14);
        tv_title = ViewUtils.findView(view14,R.id.tvTitle);
        tv_content = ViewUtils.findView(view14,R.id.tvContent);
        tv_title.setText("医院:");
        tv_content.setText(bean.getYiyuan());

        View view15 = ViewUtils.findViewInActivity(this,R.id.canshu15);
        tv_title = ViewUtils.findView(view15,R.id.tvTitle);
        tv_content = ViewUtils.findView(view15,R.id.tvContent);
        tv_title.setText("银行:");
        tv_content.setText(bean.getYinhang());

        View view16 = ViewUtils.findViewInActivity(this,R.id.canshu16);
        tv_title = ViewUtils.findView(view16,R.id.tvTitle);
        tv_content = ViewUtils.findView(view16,R.id.tvContent);
        tv_title.setText("其他:");
        // The rows are fixed by the layout. Adding a parameter therefore needs both a new row id
        // in property_real_detail_layout and a block like these here.
        tv_content.setText(bean.getQita());
    }

    @Override
    public int getLayoutId() {
        return R.layout.property_real_detail_layout;
    }

    @Override
    public void initData() {

        // bean is assigned before the base initialisation. titleText and rightImage, both
        // base-class fields, are touched only after super.initData.
        Intent intent = getIntent();
        if(intent != null){
            bean = (PropertyBean) intent.getSerializableExtra("property");
        }
        super.initData();
        titleText.setText("详细参数");
        // INVISIBLE keeps the image's layout space, unlike GONE.
        rightImage.setVisibility(View.INVISIBLE);

       fillParams();
    }
    /**
     * This screen registers no click listeners of its own, so nothing is dispatched here.
     */
    @Override
    public void onClickListener(View view) {

    }
}
