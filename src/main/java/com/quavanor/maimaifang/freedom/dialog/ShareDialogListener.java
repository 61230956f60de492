/*
 * Single-method callback; the implementer receives the platform and title as plain strings.
 */
package com.quavanor.maimaifang.freedom.dialog;

/**
 * 分享回调: 选中分享平台与标题时调用.
 */
public interface ShareDialogListener {
	void onShareItemSelected(String platform, String title);
}
