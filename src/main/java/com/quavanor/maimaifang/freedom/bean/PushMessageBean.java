/*
 * Mutable holder for one push message record: a name, a date string, two id strings (idStr and
 * qiangkeId), an int type and an int message count, each read and written through plain getters
 * and setters.
 */
package com.quavanor.maimaifang.freedom.bean;

public class PushMessageBean {

	/**
	 * dateFormatStr and name start as empty strings rather than null, so their getters return a
	 * non-null value until a setter stores null; the other fields start as null or 0.
	 */
	private String dateFormatStr = "";
	private String idStr;
	private int messageNum;
	private String name = "";
	private String qiangkeId;
	private int type;

	public String getDateFormatStr() {
		return dateFormatStr;
	}

	public String getIdStr() {
		return idStr;
	}

	public int getMessageNum() {
		return messageNum;
	}

	public String getName() {
		return name;
	}

	public String getQiangkeId() {
		return qiangkeId;
	}

	public int getType() {
		return type;
	}

	public void setDateFormatStr(String dateFormatStr) {
		this.dateFormatStr = dateFormatStr;
	}

	public void setIdStr(String idStr) {
		this.idStr = idStr;
	}

	public void setMessageNum(int messageNum) {
		this.messageNum = messageNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQiangkeId(String qiangkeId) {
		this.qiangkeId = qiangkeId;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * toString prints all six fields in a fixed order: dateFormatStr, name, qiangkeId, type,
	 * messageNum, idStr.
	 */
	@Override
	public String toString() {
		return "PushMessageBean [dateFormatStr=" + dateFormatStr + ", name="
				+ name + ", qiangkeId=" + qiangkeId + ", type=" + type
				+ ", messageNum=" + messageNum + ", idStr=" + idStr + "]";
	}

}
