/*
 * Shows the earnings rule with an OK button. A click on any of its buttons records
 * guide_friend_rule_key in GuidePrefs and then closes the dialog.
 */
package com.quavanor.maimaifang.freedom.dialog;

import android.view.View;

import com.quavanor.maimaifang.freedom.util.GuidePrefs;

/**
 * 收益规则. Closing it sets "guide_friend_rule_key", so it opens by itself only once.
 */
public class FriendRuleDialog extends HttpResultDialog implements View.OnClickListener {

	public static FriendRuleDialog newInstance() {
		FriendRuleDialog dialog = new FriendRuleDialog();
		dialog.setArguments(buildArgs("收益规则：好友通过您的邀请码注册后，每完成一笔认购，您都获得麦粒奖励；好友的好友完成认购，您同样获得奖励。好友越多收益越多。",
				"我知道了", false, ""));
		return dialog;
	}

	@Override
	public void initView(View view) {
		// The listener must be set before super.initView, because that call hands it to the
		// buttons.
		setListener(this);
		super.initView(view);
	}

	@Override
	public void onClick(View v) {
		GuidePrefs.getInstance(getActivity()).putBoolean("guide_friend_rule_key", true);
		dismiss();
	}
}
