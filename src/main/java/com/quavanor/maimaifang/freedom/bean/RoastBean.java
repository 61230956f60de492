/*
 * Mutable record for one post: text, image and author fields, int counters, several boolean flags
 * and its list of ReviewBean replies. Its only behaviour beyond accessors is compareTo, which
 * orders posts by the stick flag alone, so sorting puts every post with stick true ahead of those
 * with stick false. toString prints most fields, including the nested replies.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

import java.util.List;

public class RoastBean extends BaseEntity implements Comparable<RoastBean> {

	private static final long serialVersionUID = -471688966429094199L;

	private boolean cai;
	private int commentNum;
	private String content;
	private String createTime;
	private boolean favorite;
	private String flag;
	private String headImage;
	private long id;
	private String imageUrl;
	/**
	 * isFirstClick is the only field with a non-default start value: it stays true until
	 * setFirstClick(false) is called.
	 */
	private boolean isFirstClick = true;
	private String name;
	/**
	 * The setter stores the list reference as given and the getter returns that same reference, so
	 * changes made through either are shared; it is null until set.
	 */
	private List<ReviewBean> replyDTOList;
	private long staffId;
	private boolean stick;
	private int top;
	private boolean topd;
	private int tread;

	/**
	 * Returns 0 when both stick values match (compared as the strings "true" and "false"), -1 when
	 * only this one is true, otherwise 1. Example: this.stick = true and another.stick = false
	 * gives -1, so this sorts first; false against true gives 1. No other field breaks ties, so a
	 * stable sort keeps the existing order inside each group.
	 */
	@Override
	public int compareTo(RoastBean another) {
		return ("" + stick).equals("" + another.isStick()) ? 0
				: stick == true && another.isStick() == false ? -1 : 1;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFlag() {
		return flag;
	}

	public String getHeadImage() {
		return headImage;
	}

	public long getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public List<ReviewBean> getReplyDTOList() {
		return replyDTOList;
	}

	public long getStaffId() {
		return staffId;
	}

	public int getTop() {
		return top;
	}

	public int getTread() {
		return tread;
	}

	public boolean isCai() {
		return cai;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public boolean isFirstClick() {
		return isFirstClick;
	}

	public boolean isStick() {
		return stick;
	}

	public boolean isTopd() {
		return topd;
	}

	public void setCai(boolean cai) {
		this.cai = cai;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setFirstClick(boolean isFirstClick) {
		this.isFirstClick = isFirstClick;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReplyDTOList(List<ReviewBean> replyDTOList) {
		this.replyDTOList = replyDTOList;
	}

	public void setStaffId(long staffId) {
		this.staffId = staffId;
	}

	public void setStick(boolean stick) {
		this.stick = stick;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public void setTopd(boolean topd) {
		this.topd = topd;
	}

	public void setTread(int tread) {
		this.tread = tread;
	}

	/**
	 * toString leaves out imageUrl, favorite and isFirstClick; replyDTOList prints as "null" when
	 * unset, otherwise through List.toString.
	 */
	@Override
	public String toString() {
		return "RoastBean [commentNum=" + commentNum + ", content=" + content
				+ ", createTime=" + createTime + ", flag=" + flag
				+ ", headImage=" + headImage + ", id=" + id + ", name=" + name
				+ ", replyDTOList=" + replyDTOList + ", staffId=" + staffId
				+ ", top=" + top + ", topd=" + topd + ", tread=" + tread
				+ ", cai=" + cai + ", stick=" + stick + "]";
	}

}
