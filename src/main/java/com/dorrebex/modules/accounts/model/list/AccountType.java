package com.dorrebex.modules.accounts.model.list;

/**
 * Account's C10 is read by these constant names, so they must match the payload exactly.
 */
public enum AccountType {
	CURRENT, // rachunek biezacy
	SAVINGS, // rachunek oszczednosciowy
	TRUST, // rachunek powierniczy
	CREDIT_CARD, // rachunek karty kredytowej
	CHARGE_CARD, // rachunek karty obciazeniowej
	INVESTMENT, // rachunek inwestycyjny
	SPECIAL_CREDIT_CARD, // specjalny rachunek karty kredytowej
}
