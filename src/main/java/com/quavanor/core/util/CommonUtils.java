/*
 * Opens the dialer with the number filled in but does not place the call; the new-task flag lets a
 * non-Activity context start it.
 */
package com.quavanor.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

	/**
	 * 打开拨号界面
	 */
	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
