package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;

/**
 * Extends BaseEntity and keeps its own serialVersionUID, so renaming or retyping fields affects
 * serialized copies.
 */
public class CardType extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private String cardName;
	private int cardType;

	public String getCardName() {
		return cardName;
	}

	public int getCardType() {
		return cardType;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	@Override
	public String toString() {
		return "CardType [cardName=" + cardName + ", cardType=" + cardType
				+ "]";
	}

}
