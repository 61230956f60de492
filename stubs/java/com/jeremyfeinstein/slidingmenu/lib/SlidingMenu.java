// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), a library no Maven
// registry serves: the members the app calls, doing the plain work of a left sliding menu.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the behind view (the menu) and the above view (the activity's content) in one layout.
 * The menu is shown by moving the content to the right by the menu's width, and hidden again by
 * moving it back. With the fullscreen touch mode a swipe to the right anywhere on the content
 * opens the menu; while it is open, a touch on the content closes it.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode = LEFT;
    private int touchModeAbove;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private int behindOffset;
    private float fadeDegree;
    private boolean showing;
    private boolean grabbed;
    private float downX, downY;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        update();
    }

    /** The menu view, shown behind the content. */
    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The activity's content view, shown above the menu. */
    public void setContent(View view, ViewGroup.LayoutParams params) {
        above.removeAllViews();
        above.addView(view, params);
    }

    /**
     * Stored but unused: the menu is always on the left, unlike SlidingMenu, which also supports
     * RIGHT.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    @SuppressWarnings("deprecation")
    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    /** The part of the content that stays in sight while the menu is open. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        ((MarginLayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
        behind.requestLayout();
        update();
    }

    /**
     * Stored but unused, so the menu never fades, unlike SlidingMenu.
     */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void showMenu() {
        showing = true;
        update();
    }

    public void showContent() {
        showing = false;
        update();
    }

    public void toggle() {
        if (showing) {
            showContent();
        } else {
            showMenu();
        }
    }

    /**
     * The content jumps at once; SlidingMenu animates the move.
     */
    private void update() {
        behind.setVisibility(showing ? VISIBLE : INVISIBLE);
        above.setTranslationX(showing ? Math.max(0, getWidth() - behindOffset) : 0);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showing && shadowDrawable != null) {
            int edge = (int) above.getTranslationX();
            shadowDrawable.setBounds(edge - shadowWidth, 0, edge, getHeight());
            shadowDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                grabbed = showing && ev.getX() >= above.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!showing && touchModeAbove == TOUCHMODE_FULLSCREEN
                        && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && dx > Math.abs(ev.getY() - downY)) {
                    grabbed = true;
                }
                break;
        }
        return grabbed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!grabbed) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            grabbed = false;
            toggle();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            grabbed = false;
        }
        return true;
    }
}
