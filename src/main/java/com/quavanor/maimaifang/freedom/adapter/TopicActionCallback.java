/*
 * Lets the owner of the topic list start an Intent for a result under a given request code.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Intent;

public interface TopicActionCallback {
	public void onAction(Intent intent,int requestCode);
}
