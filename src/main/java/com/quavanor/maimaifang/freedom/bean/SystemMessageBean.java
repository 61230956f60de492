package com.quavanor.maimaifang.freedom.bean;

/**
 * One message of a type (system, push, award, activity); status 0 is unread, share 1 can be
 * shared.
 */
public class SystemMessageBean {

	private String title;
	private String content;
	private String time;
	private int status;
	private int share;

	public String getContent() {
		return content;
	}

	public int getShare() {
		return share;
	}

	public int getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setShare(int share) {
		this.share = share;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
