package com.quavanor.core.http.uploadfile;

import android.os.Message;

/**
 * The "Single" task uploads every bitmap in request.bitmaps in one request, with request.filePaths
 * as the matching field names.
 */
class SingleImageUploadTask implements Runnable {
    final RequestInterface request;

    SingleImageUploadTask(RequestInterface request) {
        this.request = request;
    }

    @Override
    public void run() {
        UploadResult res = FileUploader.uploadBitmaps(request.url, request.params, request.filePaths, request.bitmaps);
        Message msg = request.handler.obtainMessage();
        msg.obj = res;
        request.handler.sendMessage(msg);
    }
}
