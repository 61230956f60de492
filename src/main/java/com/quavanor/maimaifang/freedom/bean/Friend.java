/*
 * Holds one first-level friend with the same seven fields as ErJiFriend plus a list of ErJiFriend
 * entries beneath it. Unlike ErJiFriend it is not Parcelable and has only the implicit no-argument
 * constructor, so every field starts as 0 or null until a setter runs.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.util.List;

/**
 * 
 * 一级好友
 *
 */
public class Friend {

	private String headImg;		//	头像
	private int level;			//等级
	private int maiLi;			//	贡献麦粒
	private int maiLiZong;		//	贡献麦穗
	private String name;		//	姓名
	private String phone;		//电话号码
	private int renGou;			//	是否认购
	/**
	 * Null until setFriendList is called; the setter stores the caller's list reference as given,
	 * so later changes to that list show up here.
	 */
	private List<ErJiFriend>friendList;	//二级好友

	public List<ErJiFriend> getFriendList() {
		return friendList;
	}

	public String getHeadImg() {
		return headImg;
	}

	public int getLevel() {
		return level;
	}

	public int getMaiLi() {
		return maiLi;
	}
	public int getMaiLiZong() {
		return maiLiZong;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
	public int getRenGou() {
		return renGou;
	}

	public void setFriendList(List<ErJiFriend> friendList) {
		this.friendList = friendList;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaiLi(int maiLi) {
		this.maiLi = maiLi;
	}

	public void setMaiLiZong(int maiLiZong) {
		this.maiLiZong = maiLiZong;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRenGou(int renGou) {
		this.renGou = renGou;
	}

	/**
	 * Prints friendList through List.toString, which calls ErJiFriend.toString for each entry, or
	 * prints null when the list was never set.
	 */
	@Override
	public String toString() {
		return "Friend [headImg=" + headImg + ", name=" + name + ", phone="
				+ phone + ", renGou=" + renGou + ", maiLi=" + maiLi
				+ ", maiLiZong=" + maiLiZong + ", level=" + level
				+ ", friendList=" + friendList + "]";
	}
}
