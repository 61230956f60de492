package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

/**
 * Guide over the friend list; a tap anywhere closes it.
 */
public class FriendGuideDialog2 extends Dialog implements View.OnClickListener {

	private FriendGuideDialog2(Activity activity) {
		super(activity, R.style.BaseDialog);
	}

	public static FriendGuideDialog2 create(Activity activity) {
		FriendGuideDialog2 dialog = new FriendGuideDialog2(activity);
		TextView guide = new TextView(activity);
		guide.setText("点击上方标签切换排序，点击好友查看他的好友");
		guide.setTextColor(0xFFFFFFFF);
		guide.setPadding(40, 40, 40, 40);
		guide.setOnClickListener(dialog);
		dialog.setContentView(guide);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
