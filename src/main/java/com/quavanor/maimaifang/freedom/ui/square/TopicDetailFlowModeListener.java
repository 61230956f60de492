/*
 * Dialog button callback that turns on traffic saving in the application and confirms this with a
 * toast.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.view.View;

import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;

class TopicDetailFlowModeListener implements QuavanorDailog.OnBtnClickListener{
	
	TopicDetailActivity activity;
	
	@Override
	public void OnBtnClickCallback(View v) {
		//启用省流量模式
		activity.getFddApplication().setTrafficSaving(true);
		activity.showToast("已切换到省流量模式，请放心浏览");
	}

}
