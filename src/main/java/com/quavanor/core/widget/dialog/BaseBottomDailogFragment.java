/*
 * Base dialog fragment that shows a subclass layout in a dialog pinned to the bottom of the screen
 * at full display width. Arguments are read on attach. The isBackDismiss flag, true by default,
 * decides in onCreate whether the back key cancels; touches outside never close it.
 */
package com.quavanor.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.maimaifang.freedom.R;

/**
 * 底部弹框基类
 */
public abstract class BaseBottomDailogFragment extends DialogFragment {

    private int themeResId = R.style.BaseActionSheet;

    protected Bundle arguments;

    /**
     * 取得布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化UI
     *
     * @param view
     */
    public abstract void initView(View view);

    @Override
    public void onAttach(Activity activity) {
        // Captured before onCreate runs, since onCreate reads arguments.
        this.arguments = getArguments();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (arguments != null) {
            // A missing key defaults to true, so back cancels unless the caller stores
            // isBackDismiss as false.
            setCancelable(arguments.getBoolean("isBackDismiss", true));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), themeResId);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent passed, layout parameters on the layout's root element are ignored.
        View view = inflater.inflate(getLayoutId(), null, false);
        // initView runs before setContentView, so subclasses set up views while they are still
        // detached from the dialog.
        initView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        // Display.getWidth gives the full screen width in pixels, so the sheet spans edge to edge.
        windowParams.width = display.getWidth();
        window.setAttributes(windowParams);

        return dialog;
    }

}
