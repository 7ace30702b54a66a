/*
 * Two-valued marker that Deposit column C11 uses to classify deposit rows.
 */
package com.dorrebex.modules.deposit.model;

public enum DepositItemType {
	CURRENT, // Bierzace
	FUTURE // Przyszle
}
