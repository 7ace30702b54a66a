/*
 * Category of a DepositOfferType, read from its column C2.
 */
package com.dorrebex.modules.deposit.model.offer;

public enum DepositOfferCategory {
	STANDARD, // 0 - Standardowa
	PROGRESSIVE // 1 - Progresywna
}
