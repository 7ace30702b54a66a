/*
 * Maps each movement filter choice to the fixed string code it carries, which getCode returns.
 */
package com.calnono.one.pl.data.feature.accounts.features.filter;

public enum PolandAccountTransferFilterInput$MovementType {
	ALL(""),
	EXPENSES("D"),
	INCOME("H");

	private String code;

	PolandAccountTransferFilterInput$MovementType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
