/*
 * Holds one instrument position read from XML: name, unit counts, unit and total values, currency,
 * market, change direction and identifiers. Every element is optional and the root is non-strict,
 * so absent values stay null and extra elements are ignored.
 */
package com.dorrebex.modules.broker.model.assets;

import com.dorrebex.modules.broker.model.MarketType;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerAssets extends LogicObject {

	@Element(name = "C2", required = false)
	protected String instrumentName;

	/**
	 * unitsCount and blockedUnits are Integer, so null means the element was missing; check before
	 * unboxing.
	 */
	@Element(name = "C3", required = false)
	protected Integer unitsCount;

	@Element(name = "C4", required = false)
	protected BigDecimal unitValue;

	/**
	 * Read as sent; nothing here checks that it equals unitsCount times unitValue.
	 */
	@Element(name = "C5", required = false)
	protected BigDecimal totalUnitsValue;

	@Element(name = "C6", required = false)
	protected Currency currency;

	@Element(name = "C7", required = false)
	protected Integer blockedUnits;

	/**
	 * MarketType and ChangeType (C10) are both parsed by constant name, so the text must match one
	 * exactly.
	 */
	@Element(name = "C8", required = false)
	protected MarketType marketType;
	
	@Element(name = "C9", required = false)
	protected String instrumentID;
	
	@Element(name = "C10", required = false)
	protected ChangeType changeType ;
	
	@Element(name = "C11", required = false)
	protected String iconID;

	public String getInstrumentName() {
		return instrumentName;
	}

	public Integer getUnitsCount() {
		return unitsCount;
	}

	public BigDecimal getUnitValue() {
		return unitValue;
	}

	public BigDecimal getTotalUnitsValue() {
		return totalUnitsValue;
	}

	public Currency getCurrency() {
		return currency;
	}

	public Integer getBlockedUnits() {
		return blockedUnits;
	}

	public MarketType getMarketType() {
		return marketType;
	}
	
	public String getinstrumentID() {
	    return instrumentID;
    }
	
	public ChangeType getChangeType() {
	    return changeType;
    }
	
	public String getIconID(){
		return iconID;		
	}
}
