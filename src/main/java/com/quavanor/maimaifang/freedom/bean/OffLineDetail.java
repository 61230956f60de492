/*
 * Holds a pair of ints, with a no-argument constructor and one that sets both fields.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 线下等级详情,在职员列表接口中showLevels属性中
 */
public class OffLineDetail {

	private int offline;	//麦穗数
	private int straw;		//等级(1开始)
	
	public OffLineDetail() {
	}
	
	/**
	 * Argument order is offline then straw; both are ints, so swapping them still compiles.
	 */
	public OffLineDetail(int offline, int straw) {
		this.offline = offline;
		this.straw = straw;
	}

	public int getOffline() {
		return offline;
	}
	public int getStraw() {
		return straw;
	}
	public void setOffline(int offline) {
		this.offline = offline;
	}
	public void setStraw(int straw) {
		this.straw = straw;
	}
	@Override
	public String toString() {
		return "OffLineDetail [offline=" + offline + ", straw=" + straw + "]";
	}
}
