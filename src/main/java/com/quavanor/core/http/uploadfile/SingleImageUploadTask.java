package com.quavanor.core.http.uploadfile;

import android.os.Message;

/**
 * Uploads request.bitmap in one request, with request.field as its form field name.
 */
class SingleImageUploadTask implements Runnable {
	final RequestInterface request;

	SingleImageUploadTask(RequestInterface request) {
		this.request = request;
	}

	@Override
	public void run() {

		UploadResult res = FileUploader.uploadBitmap(request.url, request.params, request.field, request.bitmap);

		// The result goes back to the handler's thread. This run() does not touch the UI itself.
		Message msg = request.handler.obtainMessage();
		msg.obj = res;
		request.handler.sendMessage(msg);
	}
}
