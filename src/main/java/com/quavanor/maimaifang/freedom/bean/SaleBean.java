/*
 * Mutable holder for one person's row: name, head image string, an int level, the int haoyou, the
 * maili string and the me flag, exposed only through getters and setters; there is no toString
 * override, so Object's default is used.
 */
package com.quavanor.maimaifang.freedom.bean;

public class SaleBean {
	
	private int haoyou;
	private String headImg;
	private int level;
	private String maili;
	private boolean me;
	private String name;

	

	public int getHaoyou() {
		return haoyou;
	}

	public String getHeadImg() {
		return headImg;
	}

	public int getLevel() {
		return level;
	}

	public String getMaili() {
		return maili;
	}

	public String getName() {
		return name;
	}

	public boolean isMe() {
		return me;
	}

	public void setHaoyou(int haoyou) {
		this.haoyou = haoyou;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaili(String maili) {
		this.maili = maili;
	}

	public void setMe(boolean me) {
		this.me = me;
	}

	public void setName(String name) {
		this.name = name;
	}

}
