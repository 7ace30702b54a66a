/*
 * Maps one XML row that pairs a TransactionType with an AccountExtras value. Elements C0 and C1
 * are optional, so either getter returns null when the row omits its element.
 */
package com.dorrebex.modules.forex.model.exchangerate;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class ForexTransactionExchangeType extends LogicObject {

	@Element(name = "C0", required = false)
	protected TransactionType transactionType;

	@Element(name = "C1", required = false)
	protected AccountExtras availableLimits;

	public TransactionType getTransactionType() {
		return transactionType;
	}

	public AccountExtras getAvailableLimits() {
		return availableLimits;
	}
}
