/*
 * Kinds of portfolio rows, which Simple XML matches by constant name.
 */
package com.dorrebex.modules.portfolio.model;

public enum PortfolioElementType {
	HEADER, ACCOUNT, CREDIT_CARD, DEBIT_CARD, DEPOSIT, LOAN, INVESTMENT, SUBMENU, BALANCE
}
