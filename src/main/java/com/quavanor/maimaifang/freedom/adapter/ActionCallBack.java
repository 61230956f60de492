package com.quavanor.maimaifang.freedom.adapter;

import android.content.Intent;

/**
 * Receives an intent that the adapter wants started, together with a request code.
 */
public interface ActionCallBack {
	public void onActionResult(Intent intent, int requestCode);
}
