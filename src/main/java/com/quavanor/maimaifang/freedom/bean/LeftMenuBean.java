/*
 * Holds one left-panel menu row: an int resource, a label and a new-message count.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 左边面板listview
 */
public class LeftMenuBean {

	private int menuResource;	// 菜单单选标志
	private String menuString;	// 菜单名称
	private int msgCount;		// 新消息个数
	
	/**
	 * This is the only constructor, so every instance needs all three values up front; the setters
	 * can change them later, for example to update msgCount.
	 */
	public LeftMenuBean(int menuResource,String menuString,int msgCount){
		this.menuResource=menuResource;
		this.menuString=menuString;
		this.msgCount=msgCount;
	}
	public int getMenuResource() {
		return menuResource;
	}


	public String getMenuString() {
		return menuString;
	}


	public int getMsgCount() {
		return msgCount;
	}


	public void setMenuResource(int menuResource) {
		this.menuResource = menuResource;
	}


	public void setMenuString(String menuString) {
		this.menuString = menuString;
	}


	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	
	
}
