/*
 * Full-screen translucent dialog that shows guide text with a continue hint added to the end. The
 * click listener sits on that text view, and tapping it dismisses the dialog; subclasses pass only
 * the text.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;

/**
 * 引导层 (客户详情, 好友列表): 一段说明, 点击任意处关闭.
 */
class GuideDialog extends Dialog implements View.OnClickListener {

	GuideDialog(Activity activity, String guideText) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.guide_dialog);
		TextView text = (TextView) findViewById(R.id.guide_text);
		text.setText(guideText + "\n\n点击任意处继续");
		text.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
