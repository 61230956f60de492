/*
 * Binding record of a withdrawal account, with an id and a status that takes the four values
 * listed in the class comment.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 提现账号的绑定状态: 0 未绑定, 1 审核中, 2 审核通过, 3 审核未通过
 */
public class Card {
	private long id;
	private int status;

	public long getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
