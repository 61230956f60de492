/*
 * Mutable result of a sign-in query: day count, straw, base and additional scores, the singed and
 * buff flags, an offline count, and lists of offline, grade and week details. Three properties
 * (offline, offlineDetail, weekDetail) each have two getter and setter pairs under different names
 * that read and write the same field, so a value written through one name is seen through the
 * other.
 */
package com.quavanor.maimaifang.freedom.bean;

import java.util.ArrayList;
import java.util.List;

public class SignInData {

	private int additionalScore;
	private int baseScore;
	private boolean buff;
	private int days;
	private List<GradeDetail> gradeDetail;
	private int offline;
	private List<OffLineDetail> offlineDetail;
	private boolean singed;
	private int straw;

	/**
	 * weekDetail is declared as ArrayList, so both of its setters require an ArrayList, while
	 * getWeekDetail hands the same object back typed as List and getWeekDetailList as ArrayList.
	 */
	private ArrayList<WeekDetail> weekDetail;

	/**
	 * Leaves every field at its default: 0, false or null.
	 */
	public SignInData() {
	}

	/**
	 * Sets every field except gradeDetail, which stays null until setGradeDetail is called. The
	 * parameter order differs from the field declaration order, so match arguments by name, not
	 * position.
	 */
	public SignInData(List<OffLineDetail> offlineDetail, int days, int straw,
			int baseScore, int additionalScore, boolean singed, boolean buff,
			ArrayList<WeekDetail> weekDetail, int offline) {
		this.offlineDetail = offlineDetail;
		this.days = days;
		this.straw = straw;
		this.baseScore = baseScore;
		this.additionalScore = additionalScore;
		this.singed = singed;
		this.buff = buff;
		this.weekDetail = weekDetail;
		this.offline = offline;
	}

	public int getAdditionalScore() {
		return additionalScore;
	}

	public int getBaseScore() {
		return baseScore;
	}

	public int getDays() {
		return days;
	}

	public List<GradeDetail> getGradeDetail() {
		return gradeDetail;
	}

	/**
	 * getOffLine and getOffline both return offline, and setOffLine and setOffline both write it.
	 */
	public int getOffLine() {
		return offline;
	}

	/**
	 * getOffLineDetailList and getOfflineDetail return the same list reference, and both of its
	 * setters replace that one field.
	 */
	public List<OffLineDetail> getOffLineDetailList() {
		return offlineDetail;
	}

	public int getOffline() {
		return offline;
	}

	public List<OffLineDetail> getOfflineDetail() {
		return offlineDetail;
	}

	public int getStraw() {
		return straw;
	}

	public List<WeekDetail> getWeekDetail() {
		return weekDetail;
	}

	public ArrayList<WeekDetail> getWeekDetailList() {
		return weekDetail;
	}

	public boolean isBuff() {
		return buff;
	}

	public boolean isSinged() {
		return singed;
	}

	public void setAdditionalScore(int additionalScore) {
		this.additionalScore = additionalScore;
	}

	public void setBaseScore(int baseScore) {
		this.baseScore = baseScore;
	}

	public void setBuff(boolean buff) {
		this.buff = buff;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setGradeDetail(List<GradeDetail> gradeDetail) {
		this.gradeDetail = gradeDetail;
	}

	public void setOffLine(int offline) {
		this.offline = offline;
	}

	public void setOffLineDetailList(List<OffLineDetail> offlineDetail) {
		this.offlineDetail = offlineDetail;
	}

	public void setOffline(int offline) {
		this.offline = offline;
	}

	public void setOfflineDetail(List<OffLineDetail> offlineDetail) {
		this.offlineDetail = offlineDetail;
	}

	public void setSinged(boolean singed) {
		this.singed = singed;
	}

	public void setStraw(int straw) {
		this.straw = straw;
	}

	public void setWeekDetail(ArrayList<WeekDetail> weekDetail) {
		this.weekDetail = weekDetail;
	}

	public void setWeekDetailList(ArrayList<WeekDetail> weekDetail) {
		this.weekDetail = weekDetail;
	}

	@Override
	public String toString() {
		return "SignInData [offlineDetail=" + offlineDetail + ", days=" + days
				+ ", straw=" + straw + ", baseScore=" + baseScore
				+ ", additionalScore=" + additionalScore + ", singed=" + singed
				+ ", buff=" + buff + ", weekDetail=" + weekDetail
				+ ", offline=" + offline + ", gradeDetail=" + gradeDetail + "]";
	}

}
