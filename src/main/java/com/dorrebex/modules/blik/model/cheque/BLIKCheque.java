/*
 * Holds one cheque row that the Simple framework reads from XML, with each field bound to a short
 * element name. Values are set only by deserialization; this class exposes them through getters.
 * Every element is optional and the root is non-strict, so a missing field stays null and unknown
 * elements are skipped.
 */
package com.dorrebex.modules.blik.model.cheque;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BLIKCheque extends LogicObject {
	
	@Element(name = "C1", required = false)
	protected String evtaRel;
	
	@Element(name = "C2", required = false)
	protected BigDecimal amount;
	
	@Element(name = "C3", required = false)
	protected Currency currency;
	
	@Element(name = "C4", required = false)
	protected BigDecimal usedAmount;
	
	@Element(name = "C5", required = false)
	protected String chequeName;
	
	@Element(name = "C6", required = false)
	protected Date maxDate;
	
	@Element(name = "C7", required = false)	
	protected Date creationDate;
	
	/**
	 * Simple parses the enum by constant name, so the text must equal one of the BLIKChequeStatus
	 * names exactly.
	 */
	@Element(name = "C8", required = false)	
	protected BLIKChequeStatus status;

	public String getEvtaRel() {
		return evtaRel;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getUsedAmount() {
		return usedAmount;
	}

	public String getChequeName() {
		return chequeName;
	}

	public Date getMaxDate() {
		return maxDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}
	
	public BLIKChequeStatus getStatus() {
		return status;
	}

}
