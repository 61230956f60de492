package com.quavanor.core.http.uploadfile;

import android.os.Message;

/**
 * Uploads every bitmap in request.bitmaps in one request, with request.fields as the matching
 * field names.
 */
class MultiImageUploadTask implements Runnable {
    final RequestInterface request;

    MultiImageUploadTask(RequestInterface request) {
        this.request = request;
    }

    @Override
    public void run() {
        UploadResult res = FileUploader.uploadBitmaps(request.url, request.params, request.fields, request.bitmaps);
        Message msg = request.handler.obtainMessage();
        msg.obj = res;
        request.handler.sendMessage(msg);
    }
}
