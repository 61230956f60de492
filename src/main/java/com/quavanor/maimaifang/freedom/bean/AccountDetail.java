/*
 * Serializable holder for one account record: an action name and a record time as strings, plus
 * three int fields for reward type, straw grain amount and type. Values go in through setters and
 * come out through getters unchanged, and toString prints all five.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.io.Serializable;

public class AccountDetail implements Serializable {

	/**
	 * The serialVersionUID is fixed, so serialized copies made before a field change still pass
	 * the version check.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both strings start as empty strings rather than null, so their getters return "" until a
	 * setter changes them.
	 */
	private String actionName = "";
	private String recordTime = "";

	private int	rewardType;
	private int strawGrain;
	private int type;

	public String getActionName() {
		return actionName;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public int getRewardType() {
		return rewardType;
	}

	public int getStrawGrain() {
		return strawGrain;
	}

	public int getType() {
		return type;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public void setRewardType(int rewardType) {
		this.rewardType = rewardType;
	}

	public void setStrawGrain(int strawGrain) {
		this.strawGrain = strawGrain;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "AccountDetail [actionName=" + actionName + ", recordTime="
				+ recordTime + ", rewardType=" + rewardType + ", strawGrain="
				+ strawGrain + ", type=" + type + "]";
	}

}
