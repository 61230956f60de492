/*
 * Base for upload helpers. startTask saves the context and runs the Runnable on a new thread, and
 * showAlert needs that saved context, so startTask must run first. The alert cannot be cancelled,
 * and its only button simply dismisses it.
 */
package com.quavanor.core.http.uploadfile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseUploadTask {
	private Context context;
	private Runnable task;
	protected ProgressDialog progressDialog;
	
	protected void startTask(Context context, Runnable task) {

		this.context = context; 
		this.task = task; 
		new Thread(this.task).start();
	} 

	protected void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle("友情提示");
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage(message);
		builder.setPositiveButton("确定", null);
		builder.show();
	}

}
