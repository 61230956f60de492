/*
 * Plain holder of twelve int counters arranged as three groups of four. The prefixes zong, zhou
 * and yue each combine with the same suffixes Rengou, Kehu, Daofang and Maili. Nothing is computed
 * here: each value arrives through its setter and is returned unchanged by its getter. The class
 * does not implement Serializable.
 */
package com.quavanor.maimaifang.freedom.bean;

public class Achievement {
	
	/**
	 * zong group. Ints default to 0, so a counter that was never set reads as 0 and cannot be told
	 * apart from a real zero.
	 */
	private int zongRengou;
	private int zongKehu;
	private int zongDaofang;
	private int zongMaili;
	
	/**
	 * zhou group, with the same four suffixes in the same order as the zong group.
	 */
	private int zhouRengou;
	private int zhouKehu;
	private int zhouDaofang;
	private int zhouMaili;
	
	/**
	 * yue group. Keep the three groups parallel: a new suffix belongs in all three groups, in
	 * their accessors and in toString.
	 */
	private int yueRengou;
	private int yueKehu;
	private int yueDaofang;
	private int yueMaili;

	public int getYueDaofang() {
		return yueDaofang;
	}

	public int getYueKehu() {
		return yueKehu;
	}

	public int getYueMaili() {
		return yueMaili;
	}

	public int getYueRengou() {
		return yueRengou;
	}

	public int getZhouDaofang() {
		return zhouDaofang;
	}

	public int getZhouKehu() {
		return zhouKehu;
	}

	public int getZhouMaili() {
		return zhouMaili;
	}

	public int getZhouRengou() {
		return zhouRengou;
	}

	public int getZongDaofang() {
		return zongDaofang;
	}

	public int getZongKehu() {
		return zongKehu;
	}

	public int getZongMaili() {
		return zongMaili;
	}

	public int getZongRengou() {
		return zongRengou;
	}

	public void setYueDaofang(int yueDaofang) {
		this.yueDaofang = yueDaofang;
	}

	public void setYueKehu(int yueKehu) {
		this.yueKehu = yueKehu;
	}

	public void setYueMaili(int yueMaili) {
		this.yueMaili = yueMaili;
	}

	public void setYueRengou(int yueRengou) {
		this.yueRengou = yueRengou;
	}

	public void setZhouDaofang(int zhouDaofang) {
		this.zhouDaofang = zhouDaofang;
	}

	public void setZhouKehu(int zhouKehu) {
		this.zhouKehu = zhouKehu;
	}

	public void setZhouMaili(int zhouMaili) {
		this.zhouMaili = zhouMaili;
	}

	public void setZhouRengou(int zhouRengou) {
		this.zhouRengou = zhouRengou;
	}

	public void setZongDaofang(int zongDaofang) {
		this.zongDaofang = zongDaofang;
	}

	public void setZongKehu(int zongKehu) {
		this.zongKehu = zongKehu;
	}

	public void setZongMaili(int zongMaili) {
		this.zongMaili = zongMaili;
	}

	public void setZongRengou(int zongRengou) {
		this.zongRengou = zongRengou;
	}

	/**
	 * Prints the zong group first, then zhou, then yue, each in the order Rengou, Kehu, Daofang,
	 * Maili.
	 */
	@Override
	public String toString() {
		return "Achievement [zongRengou=" + zongRengou + ", zongKehu="
				+ zongKehu + ", zongDaofang=" + zongDaofang + ", zongMaili="
				+ zongMaili + ", zhouRengou=" + zhouRengou + ", zhouKehu="
				+ zhouKehu + ", zhouDaofang=" + zhouDaofang + ", zhouMaili="
				+ zhouMaili + ", yueRengou=" + yueRengou + ", yueKehu="
				+ yueKehu + ", yueDaofang=" + yueDaofang + ", yueMaili="
				+ yueMaili + "]";
	}
	
}
