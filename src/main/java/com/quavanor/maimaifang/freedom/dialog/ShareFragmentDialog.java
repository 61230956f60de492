package com.quavanor.maimaifang.freedom.dialog;

import android.os.Bundle;

/**
 * 注册后的分享对话框: 带颜色的奖励说明, 按钮 http_result_ok ("稍后分享") 与 http_result_cancel
 * ("分享至朋友圈"). The back key does not close it, so the user always picks one of the two.
 */
public class ShareFragmentDialog extends HttpResultDialog {

	public ShareFragmentDialog(int themeResId) {
		super(themeResId);
	}

	/**
	 * The content is stored after buildArgs as a CharSequence so styled text survives. The false
	 * first argument is the back-key flag, which is why back does not close this dialog.
	 */
	public static Bundle createArgs(CharSequence msgContent, String msgTitle, String btnOkText,
			boolean isShowCancelButton, String btnCancelText) {
		Bundle args = buildArgs(false, msgTitle, null, btnOkText, isShowCancelButton, btnCancelText);
		args.putCharSequence("msgContent", msgContent);
		return args;
	}
}
