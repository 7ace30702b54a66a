/*
 * Holds one unposted card transaction, filled by the Simple XML framework from one row of the
 * package's transaction table. Unknown elements are skipped because the root is not strict, and
 * each missing element leaves its field null.
 */
package com.dorrebex.modules.cards.model.credit.rejected;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Model obiektu opisującego niezaksięgowaną (tymczasową) transakcję
 * wykonaną kartą
 */
@Root(strict = false)
public class CardRejectedTransaction extends LogicObject {

	/**
	 * Every element here is optional, so any getter in this class may return null.
	 */
	@Element(name = "C3", required = false)
	protected BigDecimal amount;

	@Element(name = "C5", required = false)
	protected String beneficiary;

	@Element(name = "C2", required = false)
	protected Date date;

	@Element(name = "C6", required = false)
	protected String details;

	@Element(name = "C4", required = false)
	protected String type;

	public Date getDate() {
		return date;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getType() {
		return type;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public String getDetails() {
		return details;
	}

}
