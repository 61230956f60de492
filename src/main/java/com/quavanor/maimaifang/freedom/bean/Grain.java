/*
 * Holds a reward result: two boolean flags, three int amounts and a top message string, each
 * behind a getter and setter. No constructor is declared, so a new instance reads false, 0 and
 * null until its fields are set.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 麦粒的实体类
 */
public class Grain{

	private boolean success;	//1有奖励，0没有
	private boolean bindCards;	//是否绑定银行卡
	private int grain;			//麦粒的奖励
	private int money;			//	总奖励数
	private int surplusGrain;	//	剩余麦粒
	private String topMessage;	//顶部消息	
	public int getGrain() {
		return grain;
	}
	public int getMoney() {
		return money;
	}
	public int getSurplusGrain() {
		return surplusGrain;
	}
	public String getTopMessage() {
		return topMessage;
	}
	public boolean isBindCards() {
		return bindCards;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setBindCards(boolean bindCards) {
		this.bindCards = bindCards;
	}
	public void setGrain(int grain) {
		this.grain = grain;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public void setSurplusGrain(int surplusGrain) {
		this.surplusGrain = surplusGrain;
	}
	public void setTopMessage(String topMessage) {
		this.topMessage = topMessage;
	}
	/**
	 * Includes all six fields, so the logged line shows the full reward state.
	 */
	@Override
	public String toString() {
		return "Grain [success=" + success + ", bindCards=" + bindCards
				+ ", grain=" + grain + ", money=" + money + ", surplusGrain="
				+ surplusGrain + ", topMessage=" + topMessage + "]";
	}
}
