/*
 * Carries the quote summary for one asset, read from a row of the LOD table: rates, absolute and
 * percentage change, daily range, volume and turnover, status, date, currency and a flag on
 * whether offers are shown. The last rate, the volume and the date arrive as StringValue objects,
 * while the other amounts are BigDecimal, so the two kinds need different handling when shown.
 * Every element is optional and unmapped ones are ignored, so any getter can return null.
 */
package com.dorrebex.modules.broker.model.stock.offers;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

/**
 * Elements are matched by the names in their annotations, so the field order here, with C12 ahead
 * of C11, does not affect parsing.
 */
@Root(strict = false)
public class AssetOfferDetails extends LogicObject {

    // C1 Kurs ostatni
    @Element(name = "C1", required = false)
    protected StringValue exchangeRate;
    // C2 Zmiana - liczba
    @Element(name = "C2", required = false)
    protected BigDecimal numberChange;
    // C3 Zmiana - procent
    @Element(name = "C3", required = false)
    protected BigDecimal percentageChange;
    // C4 Minimum
    @Element(name = "C4", required = false)
    protected BigDecimal minimumValue;
    // C5 Maksimum
    @Element(name = "C5", required = false)
    protected BigDecimal maximumValue;
    // C6 Volumen
    @Element(name = "C6", required = false)
    protected StringValue volumeCount;
    // C7 Obrot
    @Element(name = "C7", required = false)
    protected BigDecimal paperValue;
    // C8 Kurs przedostatni
    @Element(name = "C8", required = false)
    protected BigDecimal openingExchangeRate;
    // C9 Kurs odniesienia
    @Element(name = "C9", required = false)
    protected BigDecimal referenceExchangeRate;
    // C10 Status
    @Element(name = "C10", required = false)
    protected String status;
    // C12 Data
    @Element(name = "C12", required = false)
    protected StringValue exchangeDate;
    // C11 L O P
    @Element(name = "C11", required = false)
    protected Integer lOP;
    // C13 Czy wyswietlac koszyki
    @Element(name = "C13", required = false)
    protected Boolean shouldPresentOffers;
    // C14 Waluta z grupy
    @Element(name = "C14", required = false)
    protected String currency;

    public StringValue getExchangeRate() {
	return exchangeRate;
    }

    public BigDecimal getNumberChange() {
	return numberChange;
    }

    public BigDecimal getPercentageChange() {
	return percentageChange;
    }

    public BigDecimal getMinimumValue() {
	return minimumValue;
    }

    public BigDecimal getMaximumValue() {
	return maximumValue;
    }

    public StringValue getVolumeCount() {
	return volumeCount;
    }

    public BigDecimal getPaperValue() {
	return paperValue;
    }

    /**
     * Returns the C8 value, which its field comment marks as the second-to-last rate.
     */
    public BigDecimal getOpeningExchangeRate() {
	return openingExchangeRate;
    }

    public BigDecimal getReferenceExchangeRate() {
	return referenceExchangeRate;
    }

    public String getStatus() {
	return status;
    }

    public Integer getLOP() {
	return lOP;
    }

    public StringValue getExchangeDate() {
	return exchangeDate;
    }

    /**
     * Returns a Boolean object, so callers that test it directly must handle null when C13 is
     * absent.
     */
    public Boolean getShouldPresentOffers() {
	return shouldPresentOffers;
    }

    public String getCurrency() {
	return currency;
    }

}
