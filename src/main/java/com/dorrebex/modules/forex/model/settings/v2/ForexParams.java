/*
 * Holds one set of forex parameters: a name, a serial number, an exchange unit, minimum and
 * maximum transaction amounts, and a default account ID. All are optional XML elements, so any
 * getter may return null and needs checking before use.
 */
package com.dorrebex.modules.forex.model.settings.v2;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexParams extends LogicObject {

    @Element(name = "C1", required = false)
    protected String name;

    @Element(name = "C2", required = false)
    protected Integer serialNumber;

    @Element(name = "C3", required = false)
    protected Integer exchangeUnit;

    /**
     * The two amount bounds are BigDecimal. Compare them with compareTo rather than equals,
     * because equals also weighs scale: 10.0 and 10.00 compare as 0 but are not equal.
     */
    @Element(name = "C4", required = false)
    protected BigDecimal minimumTransactionAmount;

    @Element(name = "C5", required = false)
    protected BigDecimal maximumtransactionAmount;
    
    @Element(name = "C6", required = false)
    protected String defaultAccountID;

    /**
     * @return the name
     */
    public String getName() {
	return name;
    }

    /**
     * @return the serialNumber
     */
    public Integer getSerialNumber() {
	return serialNumber;
    }

    /**
     * @return the exchangeUnit
     */
    public Integer getExchangeUnit() {
	return exchangeUnit;
    }

    /**
     * @return the minimumTransactionAmount
     */
    public BigDecimal getMinimumTransactionAmount() {
	return minimumTransactionAmount;
    }

    /**
     * @return the maximumtransactionAmount
     */
    public BigDecimal getMaximumtransactionAmount() {
	return maximumtransactionAmount;
    }
    
    public String getDefaultAccountID() {
	return defaultAccountID;
    }
}
