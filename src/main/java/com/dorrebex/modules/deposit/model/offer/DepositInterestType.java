/*
 * Interest kind used by DepositOfferGroup column C6: fixed or variable.
 */
package com.dorrebex.modules.deposit.model.offer;

public enum DepositInterestType {
	STABLE, // Stale
	VARIABLE // Zmienne
}
