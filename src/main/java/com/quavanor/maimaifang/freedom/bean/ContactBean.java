/*
 * Phone contact entry extending BaseEntity. It holds a grouping letter, a name, a phone number and
 * two boolean flags. Instances order themselves by the registration flag alone.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

public class ContactBean extends BaseEntity implements Comparable<ContactBean>{

	private String letter;
	/**
	 * 联系人姓名
	 */
	private String name;
	/**
	 * 联系人手机号
	 */
	private String phone;
	/**
	 * 手机号是否注册到麦麦房
	 */
	private boolean isReg;
	/**
	 * 手机号是否加入邀请列表
	 */
	private boolean isChecked;
	public String getLetter() {
		return letter;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public boolean isReg() {
		return isReg;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setReg(boolean isReg) {
		this.isReg = isReg;
	}
	@Override
	public String toString() {
		return "ContactBean [letter=" + letter + ", name=" + name + ", phone="
				+ phone + ", isReg=" + isReg + ", isChecked=" + isChecked + "]";
	}
	@Override
	public int compareTo(ContactBean o) {
		// Compares the string forms of isReg. Equal flags give 0; this contact registered and the
		// other not gives 1; any other case gives -1. For example, false against true gives -1, so
		// an ascending sort puts unregistered contacts first. Name and phone play no part in the
		// order.
		return ("" + isReg).equals("" + o.isReg()) ?0:(isReg && !o.isReg()?1:-1);
	}
	
}
