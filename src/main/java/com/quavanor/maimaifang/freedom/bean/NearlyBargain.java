/*
 * Holds one recently closed deal: the staff member's id, name, head image and vip value, the deal
 * id, project name and money, a count and share total, and five stage times kept as strings. It
 * extends BaseEntity and adds only accessors and a toString, with no constructor of its own.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

/**
 * 最近成交的员工信息
 *
 */
public class NearlyBargain extends BaseEntity {
	
	/**
	 * When instances are serialized, this fixed value is used as the class identity instead of one
	 * computed from the fields; change it only when old serialized data must be rejected.
	 */
	private static final long serialVersionUID = 5827278500306115237L;
	private long staffId;	//	员工id
	private long id;			//	订单Id 
	private String projectName;	//	楼盘名
	private int money;			//	金额
	private String name;			//	员工名
	/**
	 * Stored as an int, not a boolean, so callers compare it against numbers.
	 */
	private int vip;			//	是否是vip
	private int count;
	/**
	 * The five time fields are plain strings with no parsing or ordering check here, so nothing in
	 * this class ensures that later stages come after earlier ones.
	 */
	private String faQiTime;	//发起看房的时间
	private String grabConfirmTime;	//抢单的时间
	private String visitConfirmTime;//到访时间
	private String renGouTime;		//认购时间
	private String rewardTime;		//奖励到账时间
	private String headImg;			//头像
	private int shareNum;			//分享次数
	
	public int getCount() {
		return count;
	}

	public String getFaQiTime() {
		return faQiTime;
	}

	public String getGrabConfirmTime() {
		return grabConfirmTime;
	}

	public String getHeadImg() {
		return headImg;
	}
	public long getId() {
		return id;
	}
	public int getMoney() {
		return money;
	}
	public String getName() {
		return name;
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

	public long getStaffId() {
		return staffId;
	}
	public int getVip() {
		return vip;
	}
	public String getVisitConfirmTime() {
		return visitConfirmTime;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public void setFaQiTime(String faQiTime) {
		this.faQiTime = faQiTime;
	}

	public void setGrabConfirmTime(String grabConfirmTime) {
		this.grabConfirmTime = grabConfirmTime;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(long id) {
		this.id = id;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setName(String name) {
		this.name = name;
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
	public void setStaffId(long staffId) {
		this.staffId = staffId;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	public void setVisitConfirmTime(String visitConfirmTime) {
		this.visitConfirmTime = visitConfirmTime;
	}
	/**
	 * Lists all fourteen instance fields, with the time fields printed as raw strings.
	 */
	@Override
	public String toString() {
		return "NearlyBargain [staffId=" + staffId + ", id=" + id
				+ ", projectName=" + projectName + ", money=" + money
				+ ", name=" + name + ", vip=" + vip + ", count=" + count
				+ ", faQiTime=" + faQiTime + ", grabConfirmTime="
				+ grabConfirmTime + ", visitConfirmTime=" + visitConfirmTime
				+ ", renGouTime=" + renGouTime + ", rewardTime=" + rewardTime
				+ ", headImg=" + headImg + ", shareNum=" + shareNum + "]";
	}
	
}
