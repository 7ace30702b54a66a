/*
 * Describes one currency pair: its base and counter Currency, whether it is the default pair, and
 * AccountExtras holding tenor data for the bid and offer sides. Only Simple XML fills the fields,
 * and each stays null when its element is missing.
 */
package com.dorrebex.modules.forex.model.settings.v2;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class ForexPairParams extends LogicObject {

    /**
     * Simple XML turns the element text into a java.util.Currency, so the text must be a currency
     * code that Currency.getInstance accepts.
     */
    @Element(name = "C2", required = false)
    protected Currency baseCurrency;

    @Element(name = "C3", required = false)
    protected Currency counterCurrency;

    @Element(name = "C4", required = false)
    protected Boolean isDefault;

    @Element(name = "C5", required = false)
    protected AccountExtras tenorForBID;

    @Element(name = "C6", required = false)
    protected AccountExtras tenorForOFFER;

    /**
     * @return the baseCurrency
     */
    public Currency getBaseCurrency() {
	return baseCurrency;
    }

    /**
     * @return the counterCurrency
     */
    public Currency getCounterCurrency() {
	return counterCurrency;
    }

    /**
     * @return the isDefault
     */
    public Boolean getisDefault() {
	return isDefault;
    }

    /**
     * @return the tenorForBID
     */
    public AccountExtras getTenorForBID() {
	return tenorForBID;
    }

    /**
     * @return the tenorForOFFER
     */
    public AccountExtras getTenorForOFFER() {
	return tenorForOFFER;
    }
}
