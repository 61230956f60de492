/*
 * Holds one second-level friend record, a head image string, name, phone and four int counters,
 * behind plain accessors. As a Parcelable it is flattened by writeToParcel in a fixed field order
 * and rebuilt by CREATOR, which reads the same order back through the setters; Friend holds lists
 * of it.
 */
package com.quavanor.maimaifang.freedom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 二级好友
 *
 */
public class ErJiFriend implements Parcelable{

	private String headImg;	//头像
	private int level;			//等级
	private int maiLi;			//贡献麦粒
	private int maiLiZong;		//	贡献麦穗
	private String name;		//姓名
	private String phone;		//电话号码
	private int renGou;			//是否认购
	
	/**
	 * Returns 0 because no field is a file descriptor or other special object.
	 */
	@Override
	public int describeContents() {
		return 0;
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

	@Override
	public String toString() {
		return "Friend [headImg=" + headImg + ", name=" + name + ", phone="
				+ phone + ", renGou=" + renGou + ", maiLi=" + maiLi + ", level="
				+ level + "]";
	}


	/**
	 * The write order here is the wire format: headImg, level, maiLi, maiLiZong, name, phone,
	 * renGou, with strings and ints mixed. Adding or moving a field means changing
	 * createFromParcel the same way, or every later read picks up the wrong value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(headImg);
		dest.writeInt(level);
		dest.writeInt(maiLi);
		dest.writeInt(maiLiZong);
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeInt(renGou);
	}
	
	/**
	 * The field must be static and named CREATOR, because Android looks it up by that name when
	 * unparcelling.
	 */
	public static final Parcelable.Creator<ErJiFriend> CREATOR = new Parcelable.Creator<ErJiFriend>() {
		@Override
		public ErJiFriend createFromParcel(Parcel source) {
			ErJiFriend erJiFriend=new ErJiFriend();
			
			erJiFriend.setHeadImg(source.readString());
			erJiFriend.setLevel(source.readInt());
			erJiFriend.setMaiLi(source.readInt());
			erJiFriend.setMaiLiZong(source.readInt());
			erJiFriend.setName(source.readString());
			erJiFriend.setPhone(source.readString());
			erJiFriend.setRenGou(source.readInt());
			
			
			return erJiFriend;
		}

		@Override
		public ErJiFriend[] newArray(int size) {
			return new ErJiFriend[size];
		}
	};

	
}
