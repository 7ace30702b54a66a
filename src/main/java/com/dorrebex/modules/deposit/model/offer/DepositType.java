package com.dorrebex.modules.deposit.model.offer;

/**
 * Ordinals equal the codes in the comments; DEPRECATED entries hold places so RENEW_ACCOUNT stays
 * 4 and RENEW_CAPITALIZE 8.
 */
public enum DepositType {
	DEPRECATED0, // 0 - deprecated
	NON_RENEW_ACCOUNT, // 1 - Po upływie okresu nie zawiera odnowienia
	DEPRECATED2, // 2 - deprecated
	DEPRECATED3, // 3 - deprecated
	RENEW_ACCOUNT, // 4 - Po upływie okresu zawiera automatyczne odnowienie
	DEPRECATED5, // 5 - deprecated
	DEPRECATED6, // 6 - deprecated
	DEPRECATED7, // 7 - deprecated
	RENEW_CAPITALIZE // 8 - Po upływie okresu zawiera automatyczne okresowe kapitalizacje
}
