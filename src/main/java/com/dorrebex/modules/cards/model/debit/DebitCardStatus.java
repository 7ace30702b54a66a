/*
 * Lists the card states that a DebitCard status element may name.
 */
package com.dorrebex.modules.cards.model.debit;

public enum DebitCardStatus {
	ACTIVE, INACTIVE, BLOCKED, CLOSED, INACTIVE_DUPLICATE, INACTIVE_RESUMED
}
