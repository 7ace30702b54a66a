/*
 * Holds one card's data as a flat, mutable bean: amounts as AmountDTO objects, counters and flags
 * as unparsed Strings, and dates as java.util.Date. Apart from plain getters and setters, three
 * methods build smaller DTOs from subsets of the fields: getCardDataDTO, getCreditCardDTO and
 * getInactiveCard. Date fields are copied on the way in and on the way out, so a caller's Date can
 * change without touching the stored value. AmountDTO and String fields are stored and returned as
 * the same references. The setters for the temporary-limit dates return this so they can be
 * chained; every other setter returns void.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.Date;

public class CardSuperSpeedDTO {

    /**
     * Read by both getCardDataDTO and getCreditCardDTO, together with creditLimitAmount and
     * currentBalance; the three amounts are set independently and no relation between them is
     * computed here.
     */
    private AmountDTO availableAmount;
    private String cardType;
    /**
     * Separate from creditLimitAmount; only creditLimitAmount feeds the DTOs built by this class.
     */
    private AmountDTO creditCardLimit;
    private AmountDTO creditLimitAmount;
    private AmountDTO currentBalance;
    private AmountDTO dailyAtmLimit;
    /**
     * Operation limits and their maxima are kept as Strings and are never parsed or compared in
     * this class, so any numeric check of a limit against its maximum is up to the caller.
     */
    private String dailyAtmOperationsLimit;
    private String dailyAtmOperationsMaximum;
    private AmountDTO dailyCreditLimit;
    private AmountDTO dailyDebitLimit;
    private String dailyOperationsLimit;
    private String dailyOperationsMaximum;
    /**
     * Each Date field is assigned only through a setter that clones its argument and read only
     * through a getter that returns a fresh Date, so no outside code ever holds the stored
     * instance.
     */
    private Date dateAuthorizationDay;
    private Date expirationDate;
    /**
     * Flags are held as raw Strings; no accepted values are checked here.
     */
    private String indActive;
    private String indBlocking;
    private String mark;
    /**
     * The maximum amounts sit beside the current daily and monthly limits, and nothing here checks
     * that a current limit stays within its maximum.
     */
    private AmountDTO maximumDailyAtmLimit;
    private AmountDTO maximumDailyCreditLimit;
    private AmountDTO maximumDailyDebitLimit;
    private AmountDTO maximumMonthlyCreditLimit;
    private AmountDTO maximumMonthlyDebitLimit;
    private AmountDTO monthlyCreditLimit;
    private AmountDTO monthlyDebitLimit;
    private String monthlyOperationsLimit;
    private String monthlyOperationsMaximum;
    /**
     * Stored exactly as set, spaces included: getPAN returns it unchanged and getFormattedPAN
     * returns it with spaces removed. Because the first two letters of the name are upper case,
     * the bean property derived from getPAN and setPAN is also named PAN.
     */
    private String PAN;
    private String qualityParticipation;
    private String stampingName;
    /**
     * Each temporary limit has its own start and end Date; all are stored independently and no
     * ordering between start and end is enforced.
     */
    private AmountDTO temporaryCreditCardLimit;
    private Date temporaryCreditEndDate;
    private Date temporaryCreditStartDate;
    private Date temporaryDailyCreditEndDate;
    private AmountDTO temporaryDailyCreditLimit;
    private Date temporaryDailyCreditStartDate;
    private Date temporaryDailyDebitEndDate;
    private AmountDTO temporaryDailyDebitLimit;
    private Date temporaryDailyDebitStartDate;
    private Date temporaryMonthlyCreditEndDate;
    private AmountDTO temporaryMonthlyCreditLimit;
    private Date temporaryMonthlyCreditStartDate;
    private Date temporaryMonthlyDebitEndDate;
    private AmountDTO temporaryMonthlyDebitLimit;
    private Date temporaryMonthlyDebitStartDate;
    private String timeMark;
    /**
     * Along with the PAN and stampingName, this is one of the three String fields copied into
     * getCardDataDTO.
     */
    private String visualCode;

    public AmountDTO getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Builds a new CardDataDTO on each call from the PAN, visual code, stamping name and the three
     * balance amounts. The value passed to setFormattedPAN comes from getPAN, so any spaces in the
     * stored PAN reach it unchanged. The amounts are handed over as the AmountDTO references this
     * object holds, with no copy made here.
     */
    public CardDataDTO getCardDataDTO() {
        CardDataDTO cardDataDTO = new CardDataDTO();
        cardDataDTO.setFormattedPAN(getPAN());
        cardDataDTO.setVisualCode(getVisualCode());
        cardDataDTO.setStampedName(getStampingName());
        cardDataDTO.setCreditLimitAmount(getCreditLimitAmount());
        cardDataDTO.setCurrentBalance(getCurrentBalance());
        cardDataDTO.setAvailableAmount(getAvailableAmount());
        return cardDataDTO;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Builds a new CardBalanceDTO from the same three amounts getCardDataDTO uses, with no card
     * identity fields; the AmountDTO references are passed on as held, with no copy made here.
     */
    public CardBalanceDTO getCreditCardDTO() {
        CardBalanceDTO creditCardDTO = new CardBalanceDTO();
        creditCardDTO.setCreditLimitAmount(getCreditLimitAmount());
        creditCardDTO.setCurrentBalance(getCurrentBalance());
        creditCardDTO.setAvailableAmount(getAvailableAmount());
        return creditCardDTO;
    }

    public AmountDTO getCreditCardLimit() {
        return creditCardLimit;
    }

    public AmountDTO getCreditLimitAmount() {
        return creditLimitAmount;
    }

    public AmountDTO getCurrentBalance() {
        return currentBalance;
    }

    public AmountDTO getDailyAtmLimit() {
        return dailyAtmLimit;
    }

    public String getDailyAtmOperationsLimit() {
        return dailyAtmOperationsLimit;
    }

    public String getDailyAtmOperationsMaximum() {
        return dailyAtmOperationsMaximum;
    }

    public AmountDTO getDailyCreditLimit() {
        return dailyCreditLimit;
    }

    public AmountDTO getDailyDebitLimit() {
        return dailyDebitLimit;
    }

    public String getDailyOperationsLimit() {
        return dailyOperationsLimit;
    }

    public String getDailyOperationsMaximum() {
        return dailyOperationsMaximum;
    }

    /**
     * Returns a new Date with the same time so callers cannot alter the stored value; an unset
     * field gives null.
     */
    public Date getDateAuthorizationDay() {
        return dateAuthorizationDay == null ? null : new Date(dateAuthorizationDay.getTime());
    }

    /**
     * Same copy-or-null rule as getDateAuthorizationDay.
     */
    public Date getExpirationDate() {
        return expirationDate == null ? null : new Date(expirationDate.getTime());
    }

    /**
     * Removes every space rather than just the outer ones; for example "12 34 56" becomes
     * "123456". An unset PAN gives null instead of an empty string.
     */
    public String getFormattedPAN() {
        if (PAN != null) {
            return PAN.replace(" ", "");
        }

        return null;
    }

    /**
     * Builds an InactiveCardDTO from the raw PAN and a copy of the expiration date; if
     * expirationDate was never set, null is passed to the target setter.
     */
    public InactiveCardDTO getInactiveCard() {
        InactiveCardDTO inactiveCard = new InactiveCardDTO();
        inactiveCard.setPAN(getPAN());
        inactiveCard.setExpirationDate(getExpirationDate());
        return inactiveCard;
    }

    public String getIndActive() {
        return indActive;
    }

    public String getIndBlocking() {
        return indBlocking;
    }

    public String getMark() {
        return mark;
    }

    public AmountDTO getMaximumDailyAtmLimit() {
        return maximumDailyAtmLimit;
    }

    public AmountDTO getMaximumDailyCreditLimit() {
        return maximumDailyCreditLimit;
    }

    public AmountDTO getMaximumDailyDebitLimit() {
        return maximumDailyDebitLimit;
    }

    public AmountDTO getMaximumMonthlyCreditLimit() {
        return maximumMonthlyCreditLimit;
    }

    public AmountDTO getMaximumMonthlyDebitLimit() {
        return maximumMonthlyDebitLimit;
    }

    public AmountDTO getMonthlyCreditLimit() {
        return monthlyCreditLimit;
    }

    public AmountDTO getMonthlyDebitLimit() {
        return monthlyDebitLimit;
    }

    public String getMonthlyOperationsLimit() {
        return monthlyOperationsLimit;
    }

    public String getMonthlyOperationsMaximum() {
        return monthlyOperationsMaximum;
    }

    public String getPAN() {
        return PAN;
    }

    public String getQualityParticipation() {
        return qualityParticipation;
    }

    public String getStampingName() {
        return stampingName;
    }

    public AmountDTO getTemporaryCreditCardLimit() {
        return temporaryCreditCardLimit;
    }

    /**
     * Like every temporary-date getter that follows, returns a copy or null and never the stored
     * instance.
     */
    public Date getTemporaryCreditEndDate() {
        return temporaryCreditEndDate == null ? null : new Date(temporaryCreditEndDate.getTime());
    }

    public Date getTemporaryCreditStartDate() {
        return temporaryCreditStartDate == null ? null : new Date(temporaryCreditStartDate.getTime());
    }

    public Date getTemporaryDailyCreditEndDate() {
        return temporaryDailyCreditEndDate == null ? null : new Date(temporaryDailyCreditEndDate.getTime());
    }

    public AmountDTO getTemporaryDailyCreditLimit() {
        return temporaryDailyCreditLimit;
    }

    public Date getTemporaryDailyCreditStartDate() {
        return temporaryDailyCreditStartDate == null ? null : new Date(temporaryDailyCreditStartDate.getTime());
    }

    public Date getTemporaryDailyDebitEndDate() {
        return temporaryDailyDebitEndDate == null ? null : new Date(temporaryDailyDebitEndDate.getTime());
    }

    public AmountDTO getTemporaryDailyDebitLimit() {
        return temporaryDailyDebitLimit;
    }

    public Date getTemporaryDailyDebitStartDate() {
        return temporaryDailyDebitStartDate == null ? null : new Date(temporaryDailyDebitStartDate.getTime());
    }

    public Date getTemporaryMonthlyCreditEndDate() {
        return temporaryMonthlyCreditEndDate == null ? null : new Date(temporaryMonthlyCreditEndDate.getTime());
    }

    public AmountDTO getTemporaryMonthlyCreditLimit() {
        return temporaryMonthlyCreditLimit;
    }

    public Date getTemporaryMonthlyCreditStartDate() {
        return temporaryMonthlyCreditStartDate == null ? null : new Date(temporaryMonthlyCreditStartDate.getTime());
    }

    public Date getTemporaryMonthlyDebitEndDate() {
        return temporaryMonthlyDebitEndDate == null ? null : new Date(temporaryMonthlyDebitEndDate.getTime());
    }

    public AmountDTO getTemporaryMonthlyDebitLimit() {
        return temporaryMonthlyDebitLimit;
    }

    public Date getTemporaryMonthlyDebitStartDate() {
        return temporaryMonthlyDebitStartDate == null ? null : new Date(temporaryMonthlyDebitStartDate.getTime());
    }

    public String getTimeMark() {
        return timeMark;
    }

    public String getVisualCode() {
        return visualCode;
    }

    public void setAvailableAmount(AmountDTO availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCreditCardLimit(AmountDTO creditCardLimit) {
        this.creditCardLimit = creditCardLimit;
    }

    public void setCreditLimitAmount(AmountDTO creditLimitAmount) {
        this.creditLimitAmount = creditLimitAmount;
    }

    public void setCurrentBalance(AmountDTO currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDailyAtmLimit(AmountDTO dailyAtmLimit) {
        this.dailyAtmLimit = dailyAtmLimit;
    }

    public void setDailyAtmOperationsLimit(String dailyAtmOperationsLimit) {
        this.dailyAtmOperationsLimit = dailyAtmOperationsLimit;
    }

    public void setDailyAtmOperationsMaximum(String dailyAtmOperationsMaximum) {
        this.dailyAtmOperationsMaximum = dailyAtmOperationsMaximum;
    }

    public void setDailyCreditLimit(AmountDTO dailyCreditLimit) {
        this.dailyCreditLimit = dailyCreditLimit;
    }

    public void setDailyDebitLimit(AmountDTO dailyDebitLimit) {
        this.dailyDebitLimit = dailyDebitLimit;
    }

    public void setDailyOperationsLimit(String dailyOperationsLimit) {
        this.dailyOperationsLimit = dailyOperationsLimit;
    }

    public void setDailyOperationsMaximum(String dailyOperationsMaximum) {
        this.dailyOperationsMaximum = dailyOperationsMaximum;
    }

    /**
     * Clones the argument so later changes to the caller's Date do not reach this object. A null
     * argument throws NullPointerException because clone is called on it, so once set, the date
     * cannot be cleared through this setter.
     */
    public void setDateAuthorizationDay(Date dateAuthorizationDay) {
        this.dateAuthorizationDay = (Date) dateAuthorizationDay.clone();
    }

    /**
     * Same cloning rule as setDateAuthorizationDay: the argument must not be null.
     */
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = (Date) expirationDate.clone();
    }

    public void setIndActive(String indActive) {
        this.indActive = indActive;
    }

    public void setIndBlocking(String indBlocking) {
        this.indBlocking = indBlocking;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMaximumDailyAtmLimit(AmountDTO maximumDailyAtmLimit) {
        this.maximumDailyAtmLimit = maximumDailyAtmLimit;
    }

    public void setMaximumDailyCreditLimit(AmountDTO maximumDailyCreditLimit) {
        this.maximumDailyCreditLimit = maximumDailyCreditLimit;
    }

    public void setMaximumDailyDebitLimit(AmountDTO maximumDailyDebitLimit) {
        this.maximumDailyDebitLimit = maximumDailyDebitLimit;
    }

    public void setMaximumMonthlyCreditLimit(AmountDTO maximumMonthlyCreditLimit) {
        this.maximumMonthlyCreditLimit = maximumMonthlyCreditLimit;
    }

    public void setMaximumMonthlyDebitLimit(AmountDTO maximumMonthlyDebitLimit) {
        this.maximumMonthlyDebitLimit = maximumMonthlyDebitLimit;
    }

    public void setMonthlyCreditLimit(AmountDTO monthlyCreditLimit) {
        this.monthlyCreditLimit = monthlyCreditLimit;
    }

    public void setMonthlyDebitLimit(AmountDTO monthlyDebitLimit) {
        this.monthlyDebitLimit = monthlyDebitLimit;
    }

    public void setMonthlyOperationsLimit(String monthlyOperationsLimit) {
        this.monthlyOperationsLimit = monthlyOperationsLimit;
    }

    public void setMonthlyOperationsMaximum(String monthlyOperationsMaximum) {
        this.monthlyOperationsMaximum = monthlyOperationsMaximum;
    }

    /**
     * Stores the value untouched; spaces are removed only when getFormattedPAN is read.
     */
    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public void setQualityParticipation(String qualityParticipation) {
        this.qualityParticipation = qualityParticipation;
    }

    public void setStampingName(String stampingName) {
        this.stampingName = stampingName;
    }

    public void setTemporaryCreditCardLimit(AmountDTO temporaryCreditCardLimit) {
        this.temporaryCreditCardLimit = temporaryCreditCardLimit;
    }

    /**
     * Returns this so date setters can be chained, as in
     * setTemporaryCreditStartDate(a).setTemporaryCreditEndDate(b). As with the other date setters,
     * the argument is cloned and null throws NullPointerException.
     */
    public CardSuperSpeedDTO setTemporaryCreditEndDate(Date temporaryCreditEndDate) {
        this.temporaryCreditEndDate = (Date) temporaryCreditEndDate.clone();
        return this;
    }

    public CardSuperSpeedDTO setTemporaryCreditStartDate(Date temporaryCreditStartDate) {
        this.temporaryCreditStartDate = (Date) temporaryCreditStartDate.clone();
        return this;
    }

    public CardSuperSpeedDTO setTemporaryDailyCreditEndDate(Date temporaryDailyCreditEndDate) {
        this.temporaryDailyCreditEndDate = (Date) temporaryDailyCreditEndDate.clone();
        return this;
    }

    /**
     * Returns void, unlike the temporary date setters around it, so in a chain of those setters it
     * can only come last.
     */
    public void setTemporaryDailyCreditLimit(AmountDTO temporaryDailyCreditLimit) {
        this.temporaryDailyCreditLimit = temporaryDailyCreditLimit;
    }

    public CardSuperSpeedDTO setTemporaryDailyCreditStartDate(Date temporaryDailyCreditStartDate) {
        this.temporaryDailyCreditStartDate = (Date) temporaryDailyCreditStartDate.clone();
        return this;
    }

    public CardSuperSpeedDTO setTemporaryDailyDebitEndDate(Date temporaryDailyDebitEndDate) {
        this.temporaryDailyDebitEndDate = (Date) temporaryDailyDebitEndDate.clone();
        return this;
    }

    /**
     * Plain reference assignment with no null check, unlike the neighbouring date setters.
     */
    public void setTemporaryDailyDebitLimit(AmountDTO temporaryDailyDebitLimit) {
        this.temporaryDailyDebitLimit = temporaryDailyDebitLimit;
    }

    public CardSuperSpeedDTO setTemporaryDailyDebitStartDate(Date temporaryDailyDebitStartDate) {
        this.temporaryDailyDebitStartDate = (Date) temporaryDailyDebitStartDate.clone();
        return this;
    }

    public CardSuperSpeedDTO setTemporaryMonthlyCreditEndDate(Date temporaryMonthlyCreditEndDate) {
        this.temporaryMonthlyCreditEndDate = (Date) temporaryMonthlyCreditEndDate.clone();
        return this;
    }

    public void setTemporaryMonthlyCreditLimit(AmountDTO temporaryMonthlyCreditLimit) {
        this.temporaryMonthlyCreditLimit = temporaryMonthlyCreditLimit;
    }

    public CardSuperSpeedDTO setTemporaryMonthlyCreditStartDate(Date temporaryMonthlyCreditStartDate) {
        this.temporaryMonthlyCreditStartDate = (Date) temporaryMonthlyCreditStartDate.clone();
        return this;
    }

    public CardSuperSpeedDTO setTemporaryMonthlyDebitEndDate(Date temporaryMonthlyDebitEndDate) {
        this.temporaryMonthlyDebitEndDate = (Date) temporaryMonthlyDebitEndDate.clone();
        return this;
    }

    public void setTemporaryMonthlyDebitLimit(AmountDTO temporaryMonthlyDebitLimit) {
        this.temporaryMonthlyDebitLimit = temporaryMonthlyDebitLimit;
    }

    /**
     * Last of the chainable setters; it clones its argument like the others.
     */
    public CardSuperSpeedDTO setTemporaryMonthlyDebitStartDate(Date temporaryMonthlyDebitStartDate) {
        this.temporaryMonthlyDebitStartDate = (Date) temporaryMonthlyDebitStartDate.clone();
        return this;
    }

    /**
     * Kept as a raw String, not a Date, so it gets no copying or null checks.
     */
    public void setTimeMark(String timeMark) {
        this.timeMark = timeMark;
    }

    public void setVisualCode(String visualCode) {
        this.visualCode = visualCode;
    }
}
