/*
 * This enum is read from XML by constant name, so renaming RATE or DIALOG breaks parsing of
 * incoming rows.
 */
package com.dorrebex.modules.forex.model.exchangerate;

public enum TransactionType {
	RATE, DIALOG
}
