/*
 * Record of one contact's deal history. It holds a name, a head image, a string id, two ints for
 * count and money, and eight time values held as strings. The accessors store and return values as
 * given, with no parsing or checks.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * Neither Serializable nor a BaseEntity, unlike several beans in this package.
 */
public class DealDetail {
	/**
	 * 联系人姓名
	 */
	private String	name;
	/**
	 * 联系人头像
	 */
	private String	headImg;
	/**
	 * 累计推荐次数
	 */
	private int	count;
	/**
	 * 累计收益
	 */
	private int	money;
	/**
	 * 加入时间
	 */
	private String	addTime;
	/**
	 * 首次发起时间
	 */
	private String	faQiTime;
	/**
	 * 被抢时间
	 */
	private String	grabTime;
	/**
	 * 认证被抢时间
	 */
	private String	grabConfirmTime;
	/**
	 * 预约时间
	 */
	private String	yuYueDate;
	/**
	 * 认购时间
	 */
	private String	renGouDate;
	/**
	 * 认证线下到访时间
	 */
	private String	visitConfirmTime;
	/**
	 * 认证返佣时间
	 */
	private String	rewardTime;
	/**
	 * 用户标识Id
	 */
	private String	id;
	/**
	 * The time getters return the raw string as it was set; any date format depends on the code
	 * that fills the bean.
	 */
	public String getAddTime() {
		return addTime;
	}
	/**
	 * count and money are ints, so a detail that was never filled reports 0 rather than null.
	 */
	public int getCount() {
		return count;
	}
	public String getFaQiTime() {
		return faQiTime;
	}
	public String getGrabConfirmTime() {
		return grabConfirmTime;
	}
	public String getGrabTime() {
		return grabTime;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getId() {
		return id;
	}
	/**
	 * money is an int, so this record cannot hold fractional amounts.
	 */
	public int getMoney() {
		return money;
	}
	public String getName() {
		return name;
	}
	public String getRenGouDate() {
		return renGouDate;
	}
	public String getRewardTime() {
		return rewardTime;
	}
	public String getVisitConfirmTime() {
		return visitConfirmTime;
	}
	public String getYuYueDate() {
		return yuYueDate;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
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
	public void setGrabTime(String grabTime) {
		this.grabTime = grabTime;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRenGouDate(String renGouDate) {
		this.renGouDate = renGouDate;
	}
	public void setRewardTime(String rewardTime) {
		this.rewardTime = rewardTime;
	}
	public void setVisitConfirmTime(String visitConfirmTime) {
		this.visitConfirmTime = visitConfirmTime;
	}
	public void setYuYueDate(String yuYueDate) {
		this.yuYueDate = yuYueDate;
	}
	/**
	 * Prints all thirteen fields, starting with name and ending with id.
	 */
	@Override
	public String toString() {
		return "DealDetail [name=" + name + ", headImg=" + headImg
				+ ", count=" + count + ", money=" + money + ", addTime="
				+ addTime + ", faQiTime=" + faQiTime + ", grabTime=" + grabTime
				+ ", grabConfirmTime=" + grabConfirmTime + ", yuYueDate="
				+ yuYueDate + ", renGouDate=" + renGouDate
				+ ", visitConfirmTime=" + visitConfirmTime + ", rewardTime="
				+ rewardTime + ", id=" + id + "]";
	}
}
