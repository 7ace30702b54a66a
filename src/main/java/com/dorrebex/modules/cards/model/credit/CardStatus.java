package com.dorrebex.modules.cards.model.credit;

/**
 * Credit card status.

*/
public enum CardStatus {

	/** Active card. */
	ACTIVE,
	/** Inactive card. */
	INACTIVE,
	/** Blocked card. */
	BLOCKED
}
