/*
 * Holds the data for one message button: an icon int, a type int, the latest message text and its
 * time as strings, and an unread count.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * activity.bttf.maimaifang.home.IndexTabHost/FragMessage中的button的bean
 */
public class MainMessageBean{
	
	private int msgIcon;			//button显示的icon
	private int type;				//让服务器端知道是哪一个，以便跳转
	private String newMsgTime;		//最新消息的时间
	private String newMsg;			//最新消息
	private int newMessageCount;	//这个button未读消息的个数
	
	/**
	 * Leaves the ints at 0 and the strings null, for filling in through the setters.
	 */
	public MainMessageBean() {
		
	}
	
	/**
	 * Takes the fields in declaration order; msgIcon, type and newMessageCount are all ints, so
	 * swapped arguments still compile.
	 */
	public MainMessageBean(int msgIcon, int type, String newMsgTime, String newMsg, int newMessageCount) {
		this.msgIcon = msgIcon;
		this.type = type;
		this.newMsgTime = newMsgTime;
		this.newMsg = newMsg;
		this.newMessageCount = newMessageCount;
	}

	public int getMsgIcon() {
		return msgIcon;
	}

	public int getNewMessageCount() {
		return newMessageCount;
	}

	public String getNewMsg() {
		return newMsg;
	}

	public String getNewMsgTime() {
		return newMsgTime;
	}

	public int getType() {
		return type;
	}

	public void setMsgIcon(int msgIcon) {
		this.msgIcon = msgIcon;

	}

	public void setNewMessageCount(int newMessageCount) {
		this.newMessageCount = newMessageCount;
	}

	public void setNewMsg(String newMsg) {
		this.newMsg = newMsg;
	}

	public void setNewMsgTime(String newMsgTime) {
		this.newMsgTime = newMsgTime;
	}

	public void setType(int type) {
		this.type = type;
	}
}
