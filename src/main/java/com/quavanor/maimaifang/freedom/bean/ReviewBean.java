/*
 * Mutable holder for one comment (评论) entry: its own id, the longs parentId, roastId and staffId,
 * the from and to names, a head image string, the reply text and a creation time kept as text.
 * RoastBean keeps a list of these in replyDTOList and prints them through this class's toString.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

/**
 * 评论
 * 
 */
public class ReviewBean extends BaseEntity {

	/**
	 * createTime is stored exactly as given; nothing here parses or checks its format.
	 */
	private String createTime;
	private String fromName;
	private String headImage;
	/**
	 * The four id fields are primitive longs, so an unset value reads as 0, never null.
	 */
	private long id;
	private long parentId;
	private String replyContent;
	private long roastId;
	private long staffId;
	private String toName;

	public String getCreateTime() {
		return createTime;
	}

	public String getFromName() {
		return fromName;
	}

	public String getHeadImage() {
		return headImage;
	}

	public long getId() {
		return id;
	}

	public long getParentId() {
		return parentId;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public long getRoastId() {
		return roastId;
	}

	public long getStaffId() {
		return staffId;
	}

	public String getToName() {
		return toName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public void setRoastId(long roastId) {
		this.roastId = roastId;
	}

	public void setStaffId(long staffId) {
		this.staffId = staffId;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	/**
	 * toString prints all nine fields and is what RoastBean's toString shows for each nested
	 * reply.
	 */
	@Override
	public String toString() {
		return "ReviewBean [createTime=" + createTime + ", fromName="
				+ fromName + ", headImage=" + headImage + ", id=" + id
				+ ", parentId=" + parentId + ", replyContent=" + replyContent
				+ ", roastId=" + roastId + ", staffId=" + staffId + ", toName="
				+ toName + "]";
	}

}
