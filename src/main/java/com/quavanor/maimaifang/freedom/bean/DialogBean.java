/*
 * Holds one text value entered in a dialog; it is null until set.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 对话框里填写的内容.
 */
public class DialogBean {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
