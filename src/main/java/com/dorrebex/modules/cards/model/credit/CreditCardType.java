package com.dorrebex.modules.cards.model.credit;

/**
 * Credit card type.

*/
public enum CreditCardType {

	/**
	 * Read by constant name, so renaming a constant changes the expected wire value.
	 */
	STANDARD,
	PREPAID,
	SPECIAL
}
