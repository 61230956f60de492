/*
 * Factory for a titled QuavanorDailog: all six options go into the argument bundle, and the
 * inherited initView hides the title when it is empty.
 */
package com.quavanor.maimaifang.freedom.dialog;

/**
 * 带标题的提示对话框.
 */
public class IphoneDailog extends QuavanorDailog {

	public static IphoneDailog newInstance(boolean isBackDismiss, String msgTitle, String msgContent,
			String btnOkText, boolean isShowCancelButton, String btnCancelText) {
		IphoneDailog dialog = new IphoneDailog();
		dialog.setArguments(buildArgs(isBackDismiss, msgTitle, msgContent, btnOkText, isShowCancelButton, btnCancelText));
		return dialog;
	}
}
