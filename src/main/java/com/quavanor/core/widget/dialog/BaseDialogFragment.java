/*
 * Base dialog fragment that puts a subclass layout into a dialog styled by a theme, BaseDialog
 * unless another is given. The static buildArgs overloads pack title, message, button texts,
 * cancel-button visibility and the back-dismiss flag into a Bundle under fixed keys. The instance
 * reads that Bundle on attach and applies isBackDismiss in onCreate. Touches outside the dialog
 * never dismiss it.
 */
package com.quavanor.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.quavanor.maimaifang.freedom.R;

/**
 * 弹框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 生成参数
     *
     * @param msgContent
     * @param btnOkText
     * @return
     */
    public static Bundle buildArgs(String msgContent, String btnOkText) {
        // Short form: back dismisses, the title is empty, and the cancel button is shown labelled
        // 取消.
        return buildArgs(true, "", msgContent, btnOkText, true, "取消");
    }

    /**
     * 生成参数
     *
     * @param msgContent
     * @param btnOkText
     * @param isShowCancelButton
     * @param btnCancelText
     * @return
     */
    public static Bundle buildArgs(String msgContent, String btnOkText,
                                   boolean isShowCancelButton, String btnCancelText) {
        // Keeps the back-dismiss and empty-title defaults, but the caller decides whether a cancel
        // button appears and what it says.
        return buildArgs(true, "", msgContent, btnOkText, isShowCancelButton,
                btnCancelText);
    }

    /**
     * 生成参数
     *
     * @param isBackDismiss      是否可按返回键取消
     * @param msgTitle
     * @param msgContent
     * @param btnOkText          确定按钮文本
     * @param isShowCancelButton
     * @param btnCancelText
     * @return
     */
    protected static Bundle buildArgs(boolean isBackDismiss, String msgTitle,
                                      String msgContent, String btnOkText, boolean isShowCancelButton,
                                      String btnCancelText) {
        // Only isBackDismiss is read in this class; the other keys are stored for whatever reads
        // arguments after attach.
        Bundle arguments = new Bundle();
        arguments.putString("msgTitle", msgTitle);
        arguments.putString("msgContent", msgContent);
        arguments.putString("btnOkText", btnOkText);
        arguments.putString("btnCancelText", btnCancelText);
        arguments.putBoolean("isShowCancelButton", isShowCancelButton);
        arguments.putBoolean("isBackDismiss", isBackDismiss);
        return arguments;
    }

    private int themeResId = R.style.BaseDialog;

    protected Bundle arguments;

    /**
     * The framework recreates fragments through this constructor, so a theme given to the other
     * constructor is not kept across recreation and BaseDialog applies again.
     */
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int themeResId) {
        this.themeResId = themeResId;
    }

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
        // Read before onCreate, which needs it to set cancelability.
        this.arguments = getArguments();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (arguments != null) {
            // A missing key defaults to true, so the back key cancels unless isBackDismiss was
            // built as false.
            setCancelable(arguments.getBoolean("isBackDismiss", true));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), themeResId);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so layout parameters on the layout's root element are ignored.
        View view = inflater.inflate(getLayoutId(), null, false);
        initView(view);
        dialog.setContentView(view);
        // Fixed at false whatever isBackDismiss says; only back-key cancelling is configurable
        // through arguments.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
