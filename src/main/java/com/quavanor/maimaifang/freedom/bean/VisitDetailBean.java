/*
 * Carries a creation time, a count and a nick name for one visit detail entry, all as strings.
 * Because count is kept as text, callers must parse it if they need a number.
 */
package com.quavanor.maimaifang.freedom.bean;

public class VisitDetailBean {

	private String createTime;
	private String count;
	private String nickName;

	public String getCount() {
		return count;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getNickName() {
		return nickName;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Override
	public String toString() {
		return "VisitDetailBean [createTime=" + createTime + ", count=" + count
				+ ", nickName=" + nickName + "]";
	}
}
