package com.quavanor.core.http.uploadfile;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler {
    final RequestInterface request;

    ResponseHandler(RequestInterface request) {
        this.request = request;
    }

    /**
     * Any progress dialog is dismissed before the result is checked, so a failed upload also
     * clears it.
     */
    @Override
    public void handleMessage(Message msg) {
        if (this.request.progressEnabled && this.request.progressDialog != null) {
            this.request.progressDialog.dismiss();
            this.request.progressEnabled = false;
        }

        UploadResult res = (UploadResult) msg.obj;
        // Every result goes to the listener; any code but 0 also shows an alert. A null result is
        // ignored silently.
        if (res != null) {
            if (res.getCode() != 0) {
                this.request.showAlert(res.getMessage());
            }
            this.request.listener.requestCallback(res);
        }
    }
}
