/*
 * Holds one day's base score and additional score as ints. The no-argument constructor leaves all
 * three fields at 0. The three-argument constructor sets them in the order base score, additional
 * score, day.
 */
package com.quavanor.maimaifang.freedom.bean;

public class WeekDetail {
	private int baseScore;
	private int additionalScore;
	private int day;
	
	public WeekDetail() {}

	public WeekDetail(int baseScore, int additionalScore, int day) {
		this.baseScore = baseScore;
		this.additionalScore = additionalScore;
		this.day = day;
	}

	public int getAdditionalScore() {
		return additionalScore;
	}

	public int getBaseScore() {
		return baseScore;
	}

	public int getDay() {
		return day;
	}

	public void setAdditionalScore(int additionalScore) {
		this.additionalScore = additionalScore;
	}

	public void setBaseScore(int baseScore) {
		this.baseScore = baseScore;
	}

	public void setDay(int day) {
		this.day = day;
	}

	@Override
	public String toString() {
		return "WeekDetail [baseScore=" + baseScore + ", additionalScore=" + additionalScore + ", day=" + day + "]";
	}
}
