/*
 * Mutable result holder with a success flag, the ints grain and straw, and a topMessage string;
 * toString prints all four.
 */
package com.quavanor.maimaifang.freedom.bean;

public class Straw {
	private int grain;
	private int straw;
	/**
	 * success starts false, so an instance that was never filled in reads as unsuccessful, with 0
	 * for grain and straw.
	 */
	private boolean success;
	private String topMessage;

	public int getGrain() {
		return grain;
	}

	public int getStraw() {
		return straw;
	}

	public String getTopMessage() {
		return topMessage;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setGrain(int grain) {
		this.grain = grain;
	}

	public void setStraw(int straw) {
		this.straw = straw;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTopMessage(String topMessage) {
		this.topMessage = topMessage;
	}

	@Override
	public String toString() {
		return "Straw [success=" + success + ", straw=" + straw + ", grain="
				+ grain + ", topMessage=" + topMessage + "]";
	}
}
