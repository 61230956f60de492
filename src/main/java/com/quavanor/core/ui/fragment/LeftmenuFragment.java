/*
 * Default menu content for BaseSlidableActivity. It inflates menu_fragment and sets up no views or
 * click handling.
 */
package com.quavanor.core.ui.fragment;

import android.view.View;

import com.quavanor.maimaifang.freedom.R;

public class LeftmenuFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.menu_fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onClick(View v) {
    }

}
