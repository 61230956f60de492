/*
 * Handles the reply to a post sent without an image, reaching the activity through the submit
 * listener's activity field. It first hides the progress dialog and re-enables submit, then passes
 * the JSON to submitted on status 200 or toasts the server message otherwise.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

/**
 * 发表 (无图片) 的结果: 成功时提示并返回, 否则提示服务器的消息.
 */
class ReviewTopicSubmitCallback implements RequestListener {
	final ReviewTopicSubmitListener listener;

	ReviewTopicSubmitCallback(ReviewTopicSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void requestCallback(RequestResultInfo resultInfo) {
		ReviewTopicActivity activity = listener.activity;
		activity.dismissProgress();
		activity.submitButton.setEnabled(true);
		if (resultInfo.getStatus() == 200) {
			activity.submitted(resultInfo.getJsonObj());
		} else {
			activity.showToast(resultInfo.getMessage());
		}
	}
}
