/*
 * Mutable holder for one VIP level entry: the ints level, action and isCurrent, and the apply
 * flag; toString prints all four.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

public class VIP extends BaseEntity {

	private int action;
	private boolean apply;
	/**
	 * isCurrent is an int, not a boolean, so it is read with getIsCurrent and not with an is-style
	 * getter; it reads 0 until set.
	 */
	private int isCurrent;
	private int level;

	public int getAction() {
		return action;
	}

	public int getIsCurrent() {
		return isCurrent;
	}

	public int getLevel() {
		return level;
	}

	public boolean isApply() {
		return apply;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setApply(boolean apply) {
		this.apply = apply;
	}

	public void setIsCurrent(int isCurrent) {
		this.isCurrent = isCurrent;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return "VIP [level=" + level + ", action=" + action + ", isCurrent="
				+ isCurrent + ", apply=" + apply + "]";
	}

}
