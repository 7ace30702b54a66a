/*
 * Two card kinds, credit and debit, with no fields or behaviour.
 */
package com.dorrebex.modules.all;

public enum CardType {
	CREDIT, DEBIT;
}
