/*
 * Parses the JPush custom message from JSON and stores it on the application, then broadcasts the
 * square action, so receivers of that broadcast can already read it through getPushMessage. The
 * cast requires FddApplication to be the app's application class.
 */
package com.quavanor.maimaifang.freedom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.quavanor.maimaifang.freedom.bean.PushMessageBean;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush 的自定义消息: 消息 (JSON) 存为应用的推送消息, 再发广场的推送广播, 打开的广场据此显示新回应的提示.
 */
public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
		((FddApplication) context.getApplicationContext()).setPushMessage(JSON.parseObject(message, PushMessageBean.class));
		context.sendBroadcast(new Intent("com.fdm.jpush.square.action"));
	}
}
