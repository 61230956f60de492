/*
 * Serializable record of one commission. It holds a long id, a project name, an int money amount,
 * a share number, and two time values kept as strings. Fields are set and read through plain
 * accessors, and toString lists them starting with renGouTime.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.io.Serializable;

public class Commission implements Serializable {

	/**
	 * The serialVersionUID is fixed, so older serialized copies still load after a field rename;
	 * the renamed field then reads back as its default.
	 */
	private static final long serialVersionUID = -4660631265543648884L;

	private long id;
	private String projectName;
	/**
	 * money is an int, so this record cannot hold fractional amounts.
	 */
	private int money;
	private String	rewardTime;
	private String renGouTime;
	private int shareNum;

	public long getId() {
		return id;
	}

	public int getMoney() {
		return money;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getRenGouTime() {
		return renGouTime;
	}

	public String getRewardTime() {
		return rewardTime;
	}

	public int getShareNum() {
		return shareNum;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setRenGouTime(String renGouTime) {
		this.renGouTime = renGouTime;
	}

	public void setRewardTime(String rewardTime) {
		this.rewardTime = rewardTime;
	}

	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}

	@Override
	public String toString() {
		return "Commission [renGouTime=" + renGouTime + ", projectName="
				+ projectName + ", money=" + money + ", id=" + id
				+ ", rewardTime=" + rewardTime + ", shareNum=" + shareNum + "]";
	}

}
