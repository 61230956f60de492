package com.quavanor.core.http.uploadfile;

import android.os.Message;

/**
 * The "Multi" task makes a single-image upload: request.filePath is passed in as the form field
 * name.
 */
class MultiImageUploadTask implements Runnable {
	final RequestInterface request;

	MultiImageUploadTask(RequestInterface request) {
		this.request = request;
	}

	@Override
	public void run() {

		UploadResult res = FileUploader.uploadBitmap(request.url, request.params, request.filePath, request.bitmap);

		// The result goes back to the handler's thread. This run() does not touch the UI itself.
		Message msg = request.handler.obtainMessage();
		msg.obj = res;
		request.handler.sendMessage(msg);
	}
}
