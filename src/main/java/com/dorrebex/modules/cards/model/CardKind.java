package com.dorrebex.modules.cards.model;

/**
 * Kind of card.
 */
public enum CardKind {

	/** Credit cards. */
	CREDIT_CARD,
	/** Debit cards. */
	DEBIT_CARD,
	/** Prepaid cards. */
	PREPAID_CARD
}
