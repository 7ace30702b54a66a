package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.Date;
import java.util.Objects;

/**
 * Represents a StockQuote.
 */
public class StockQuoteDTO {

    private String identificationNumber;
    private AmountDTO marketPrice;
    private String name;
    private Date priceDate;
    private Date priceTime;
    private String stockCode;
    private String ticker;

    /**
     * Exact class match, so a subclass instance is never equal. Only the local id is compared;
     * price, name, ticker and dates play no part.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && getLocalId().equals(((StockQuoteDTO) obj).getLocalId());
    }

    /**
     * @return The identification number of the Stock.
     */
    public String getIdentificationNumber() {
        return identificationNumber;
    }

    /**
     * An ID that allows comparison only between different might-be-equal objects.
     *
     * @return An ID based on the stock code and the identification number.
     */
    public String getLocalId() {
        // Plain concatenation, e.g. stockCode "ABC" and identificationNumber "001" give "ABC001".
        // An unset field appears as the text "null".
        return stockCode + identificationNumber;
    }

    /**
     * @return The market price of the Stock.
     */
    public AmountDTO getMarketPrice() {
        return marketPrice;
    }

    /**
     * @return The name of the Stock.
     */
    public String getName() {
        return name;
    }

    /**
     * @return The date of the stock price quoted.
     */
    public Date getPriceDate() {
        // Date is mutable, so a copy is returned and callers cannot change the stored quote date.
        return (Date) priceDate.clone();
    }

    /**
     * @return The time of the stock price quoted.
     */
    public Date getPriceTime() {
        return (Date) priceTime.clone();
    }

    /**
     * @return The code of the Stock.
     */
    public String getStockCode() {
        return stockCode;
    }

    /**
     * @return The ticker of the Stock.
     */
    public String getTicker() {
        return ticker;
    }

    /**
     * Built from the same local id that equals uses, so equal quotes always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getLocalId());
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setMarketPrice(AmountDTO marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceDate(Date priceDate) {
        // Copied on the way in as well, so the caller keeps no handle on the stored date.
        this.priceDate = (Date) priceDate.clone();
    }

    public void setPriceTime(Date priceTime) {
        this.priceTime = (Date) priceTime.clone();
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    @Override
    public String toString() {
        return ticker + " " + name + " (" + getLocalId() + ")";
    }
}
