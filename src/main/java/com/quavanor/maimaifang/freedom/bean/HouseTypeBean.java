/*
 * Holds one house-type entry as six String fields with plain accessors. It implements
 * Serializable, so an instance can be written with Java serialization, for example as an Intent
 * extra; every field is a String, so nothing further needs marking.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.io.Serializable;

/**
 * 户型占比
 */
public class HouseTypeBean implements Serializable{

	/**
	 * Kept fixed so serialized forms stay readable; change it only when a field change must break
	 * compatibility with earlier data.
	 */
	private static final long serialVersionUID = 1L;
	private String acreage;		//面积段
	private String excellence;	//优势
	private String imgMinUrl;
	private String imgUrl;
	private String jiegou;
	private String name;		//户型名字
	
	public String getAcreage() {
		return acreage;
	}
	public String getExcellence() {
		return excellence;
	}
	public String getImgMinUrl() {
		return imgMinUrl;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getJiegou() {
		return jiegou;
	}
	public String getName() {
		return name;
	}
	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}
	public void setExcellence(String excellence) {
		this.excellence = excellence;
	}
	public void setImgMinUrl(String imgMinUrl) {
		this.imgMinUrl = imgMinUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setJiegou(String jiegou) {
		this.jiegou = jiegou;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return "HouseTypeBean [excellence=" + excellence + ", jiegou="
				+ jiegou + ", imgMinUrl=" + imgMinUrl + ", acreage=" + acreage
				+ ", name=" + name + ", imgUrl=" + imgUrl + "]";
	}
}
