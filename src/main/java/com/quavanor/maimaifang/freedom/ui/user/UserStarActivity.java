/*
 * Screen listing the user's saved properties. initData adds a PropertyFragment into
 * content_layout. Clicks on a property item's image or body open its detail page, and clicks on
 * its trends area open its trends page. Both handlers read the PropertyBean from the clicked
 * view's tag, so the views that send these ids here must carry one.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavanor.core.utils.ViewUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.ui.property.NewPropertyDetailActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyFragment;
import com.quavanor.maimaifang.freedom.ui.property.PropertyTrendsActivity;

public class UserStarActivity extends BaseActivity {
    private RelativeLayout contentLayout;
    private PropertyFragment propertyFragment;

    private void openPropertyDetail(PropertyBean propertyBean) {
        // The click is tracked before the detail screen starts.
        trackEvent("click_detail_building");

        Intent intent = new Intent(activity, NewPropertyDetailActivity.class);
        intent.putExtra("property_id", propertyBean.getId());
        activity.startActivity(intent);
    }

    private void openPropertyTrends(PropertyBean propertyBean) {
        Intent intent = new Intent(activity, PropertyTrendsActivity.class);
        // Trends receives the bean's new activity id, not the property id that the detail screen
        // gets.
        intent.putExtra("trend_id", propertyBean.getNewActivityId());
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_star_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText("收藏楼盘");
    }

    @Override
    public void initData() {
        super.initData();

        contentLayout = ViewUtils.findViewInActivity(this, R.id.content_layout);

        propertyFragment = new PropertyFragment(false);
        // The fragment is added in a transaction whose commit is carried out asynchronously, so
        // the list is not yet in place when initData returns.
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout, propertyFragment).commit();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.property_item_image:
            case R.id.property_item_body:
                openPropertyDetail((PropertyBean) v.getTag());
                break;
            case R.id.property_item_trends_layout:
                openPropertyTrends((PropertyBean) v.getTag());
                break;
        }
    }
}
