/*
 * Same base lifecycle as BaseActivity, on a sliding-menu activity. On create it fixes portrait
 * orientation, hides the title, inflates the layout and registers with ActivityStack. It also
 * installs a left sliding menu whose content is the fragment from createMenuFragment. The menu is
 * set up in both lazy and eager modes; in eager mode it is set up between initViews and initData.
 */
package com.quavanor.core.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.quavanor.core.BaseApplication;
import com.quavanor.core.ui.fragment.BaseFragment;
import com.quavanor.core.ui.fragment.LeftmenuFragment;
import com.quavanor.maimaifang.freedom.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * Activity基类.
 */
public abstract class BaseSlidableActivity extends SlidingFragmentActivity implements View.OnClickListener {

    /**
     * The fragment placed in the menu frame, replaced on each setupSlidingMenu call.
     */
    private BaseFragment menuFragment;

    /**
     * SlidingMenu初始化
     */
    private void setupSlidingMenu() {
        // set the Behind View
        setBehindContentView(R.layout.menu_frame);
        // 侧边栏菜单
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // Subclasses override createMenuFragment to change the menu content. replace removes any
        // fragment already in menu_frame.
        menuFragment = createMenuFragment();
        fragmentTransaction.replace(R.id.menu_frame, menuFragment);
        // commit is asynchronous, so the menu fragment is not yet attached when this method
        // returns.
        fragmentTransaction.commit();
        // customize the SlidingMenu
        SlidingMenu menu = getSlidingMenu();
        menu.setMode(SlidingMenu.LEFT);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // A fade degree of 0.35 partly dims the menu while it slides. Full-screen touch mode lets
        // a swipe anywhere on the content open it.
        menu.setFadeDegree(0.35f);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }

    /**
     * 取得菜单页面
     *
     * @return
     */
    public BaseFragment createMenuFragment() {
        return new LeftmenuFragment();
    }

    /**
     * 取得布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 应用实例
     */
    protected BaseApplication application;

    /**
     * Typed as FragmentActivity so holders can reach support fragment APIs through it; set to this
     * in onCreate.
     */
    public FragmentActivity activity;

    public boolean destroyed = false;

    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must come before setContentView below, because the window rejects feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        application = (BaseApplication) getApplication();
        setContentView(getLayoutId());

        // 添加到堆栈
        ActivityStack.getInstance().addActivity(this);

        // 懒加载初始化
        if (!isLazyLoad()) {
            initViews();
            // 侧边栏
            setupSlidingMenu();
            initData();
        } else {
            // The sliding menu needs its behind view in onCreate, so a lazy subclass gets it here
            // and calls initViews and initData itself.
            setupSlidingMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
