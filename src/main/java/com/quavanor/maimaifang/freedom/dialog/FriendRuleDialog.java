package com.quavanor.maimaifang.freedom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.core.widget.dialog.BaseDialogFragment;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.util.GuidePrefs;

/**
 * 收益规则. Closing it sets "guide_friend_rule_key", so it opens by itself only once.
 */
public class FriendRuleDialog extends BaseDialogFragment implements View.OnClickListener {

	public static FriendRuleDialog newInstance() {
		FriendRuleDialog dialog = new FriendRuleDialog();
		dialog.setArguments(buildArgs(true, "收益规则",
				"好友通过您的邀请码注册后，每完成一笔认购，您都获得麦粒奖励；好友的好友完成认购，您同样获得奖励。好友越多收益越多。",
				"我知道了", false, ""));
		return dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.http_result_dialog;
	}

	@Override
	public void initView(View view) {
		Bundle args = getArguments();
		((TextView) view.findViewById(R.id.http_result_title)).setText(args.getString("msgTitle"));
		((TextView) view.findViewById(R.id.http_result_msg)).setText(args.getString("msgContent"));
		Button ok = (Button) view.findViewById(R.id.http_result_ok);
		ok.setText(args.getString("btnOkText"));
		ok.setOnClickListener(this);
		view.findViewById(R.id.http_result_cancel).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		GuidePrefs.getInstance(getActivity()).putBoolean("guide_friend_rule_key", true);
		dismiss();
	}
}
