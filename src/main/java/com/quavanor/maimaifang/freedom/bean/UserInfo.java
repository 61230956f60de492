/*
 * ORMLite-mapped user record kept in table t_user, one column for each annotated field, plus
 * grainAll and vip, which live only in memory. Grade, counters, buff values, names, store name,
 * register code and the profile image (as both a URL and a Bitmap) are read and written through
 * plain accessors. ORMLite fills the annotated private fields by reflection and needs a
 * no-argument constructor, here the implicit one; adding a constructor without keeping a
 * no-argument one would break loading rows.
 */
package com.quavanor.maimaifang.freedom.bean;

import android.graphics.Bitmap;

import com.quavanor.core.db.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table is named t_user and every column name carries a c_ prefix; renaming a columnName
 * changes which database column the field maps to.
 */
@DatabaseTable(tableName = "t_user")
public class UserInfo extends BaseEntity {
	
	private static final long serialVersionUID = -5845126396524191455L;
	
	@DatabaseField(columnName = "c_attachStatus", dataType = DataType.INTEGER)
	private int attachStatus;
	
	@DatabaseField(columnName = "c_binding", dataType = DataType.BOOLEAN)
	private boolean binding;
	
	@DatabaseField(columnName = "c_buffCeres", dataType = DataType.INTEGER)
	private int buffCeres;
	
	@DatabaseField(columnName = "c_buffGenius", dataType = DataType.INTEGER)
	private int buffGenius;
	
	@DatabaseField(columnName = "c_buffWealth", dataType = DataType.INTEGER)
	private int buffWealth;
	
	@DatabaseField(columnName = "c_cashCount", dataType = DataType.INTEGER)
	private int cashCount;
	
	@DatabaseField(columnName = "c_geniusRemainTime", dataType = DataType.INTEGER)
	private int geniusRemainTime;
	
	@DatabaseField(columnName = "c_grade", dataType = DataType.INTEGER)
	private int grade;
	
	@DatabaseField(columnName = "c_grain", dataType = DataType.INTEGER)
	private int grain;
	
	private int grainAll;
	
	/**
	 * generatedId = true lets the database assign c_id on insert, and ORMLite writes the new value
	 * back into id; a new object is created with id left at its default 0.
	 */
	@DatabaseField(columnName = "c_id", dataType = DataType.INTEGER, generatedId = true)
	private int id;
	
	/**
	 * imageBp maps the profile Bitmap to column c_imageBp with dataType BYTE_ARRAY, while imageUrl
	 * keeps a separate string for the image; nothing here keeps the two consistent.
	 */
	@DatabaseField(columnName = "c_imageBp", dataType = DataType.BYTE_ARRAY)
	private Bitmap imageBp;
	
	@DatabaseField(columnName = "c_imageUrl", dataType = DataType.STRING)
	private String imageUrl;
	
	@DatabaseField(columnName = "c_jimmyGod", dataType = DataType.INTEGER)
	private int jimmyGod;
	
	/**
	 * lastCooldown is the only field stored as LONG; every other numeric column, id included, is
	 * INTEGER.
	 */
	@DatabaseField(columnName = "c_lastCooldown", dataType = DataType.LONG)
	private long lastCooldown;
	
	@DatabaseField(columnName = "c_messageNum", dataType = DataType.INTEGER)
	private int messageNum;
	
	@DatabaseField(columnName = "c_name", dataType = DataType.STRING)
	private String name;
	
	@DatabaseField(columnName = "c_offlineNum", dataType = DataType.INTEGER)
	private int offlineNum;
	
	@DatabaseField(columnName = "c_registerCode", dataType = DataType.STRING)
	private String registerCode;
	
	/**
	 * storeName is stored as text only; no id field here ties it to a Store record.
	 */
	@DatabaseField(columnName = "c_storeName", dataType = DataType.STRING)
	private String storeName;
	
	@DatabaseField(columnName = "c_straw", dataType = DataType.INTEGER)
	private int straw;
	
	/**
	 * vip, like grainAll, has no column, so a value set here is lost when the object is saved and
	 * loaded again.
	 */
	private int vip;

	public int getAttachStatus() {
		return attachStatus;
	}

	public int getBuffCeres() {
		return buffCeres;
	}

	public int getBuffGenius() {
		return buffGenius;
	}

	public int getBuffWealth() {
		return buffWealth;
	}

	public int getCashCount() {
		return cashCount;
	}

	public int getGeniusRemainTime() {
		return geniusRemainTime;
	}

	public int getGrade() {
		return grade;
	}

	public int getGrain() {
		return grain;
	}

	public int getGrainAll() {
		return grainAll;
	}

	public int getId() {
		return id;
	}

	public Bitmap getImageBp() {
		return imageBp;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getJimmyGod() {
		return jimmyGod;
	}

	public long getLastCooldown() {
		return lastCooldown;
	}

	public int getMessageNum() {
		return messageNum;
	}

	public String getName() {
		return name;
	}

	public int getOfflineNum() {
		return offlineNum;
	}

	public String getRegisterCode() {
		return registerCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public int getStraw() {
		return straw;
	}

	public int getVip() {
		return vip;
	}

	public boolean isBinding() {
		return binding;
	}

	public void setAttachStatus(int attachStatus) {
		this.attachStatus = attachStatus;
	}

	public void setBinding(boolean binding) {
		this.binding = binding;
	}

	public void setBuffCeres(int buffCeres) {
		this.buffCeres = buffCeres;
	}

	public void setBuffGenius(int buffGenius) {
		this.buffGenius = buffGenius;
	}

	public void setBuffWealth(int buffWealth) {
		this.buffWealth = buffWealth;
	}

	public void setCashCount(int cashCount) {
		this.cashCount = cashCount;
	}

	public void setGeniusRemainTime(int geniusRemainTime) {
		this.geniusRemainTime = geniusRemainTime;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setGrain(int grain) {
		this.grain = grain;
	}

	public void setGrainAll(int grainAll) {
		this.grainAll = grainAll;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageBp(Bitmap imageBp) {
		this.imageBp = imageBp;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setJimmyGod(int jimmyGod) {
		this.jimmyGod = jimmyGod;
	}

	public void setLastCooldown(long lastCooldown) {
		this.lastCooldown = lastCooldown;
	}

	public void setMessageNum(int messageNum) {
		this.messageNum = messageNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfflineNum(int offlineNum) {
		this.offlineNum = offlineNum;
	}

	public void setRegisterCode(String registerCode) {
		this.registerCode = registerCode;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setStraw(int straw) {
		this.straw = straw;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	/**
	 * toString prints all 22 instance fields, including vip and grainAll, which are not stored,
	 * and prints the Bitmap through its own toString.
	 */
	@Override
	public String toString() {
		return "UserInfo [binding=" + binding + ", id=" + id + ", name=" + name
				+ ", grade=" + grade + ", messageNum=" + messageNum
				+ ", grain=" + grain + ", straw=" + straw
				+ ", geniusRemainTime=" + geniusRemainTime + ", lastCooldown="
				+ lastCooldown + ", jimmyGod=" + jimmyGod + ", offlineNum="
				+ offlineNum + ", buffGenius=" + buffGenius + ", buffCeres="
				+ buffCeres + ", buffWealth=" + buffWealth + ", storeName="
				+ storeName + ", imageUrl=" + imageUrl + ", imageBp="
				+ imageBp + ", cashCount=" + cashCount + ", attachStatus="
				+ attachStatus + ", registerCode=" + registerCode + ", vip="
				+ vip + ", grainAll=" + grainAll + "]";
	}

}
