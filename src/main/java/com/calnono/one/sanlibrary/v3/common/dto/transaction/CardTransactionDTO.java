/*
 * Card transaction record that adds annotation date, transaction day, original currency, receipt
 * id and balance code to the base fields. Identity is derived from field text in several ways:
 * equals joins operation date, transaction day and amount, getId builds a longer key, and hashCode
 * hashes the fields declared here. The amountDTO field mirrors the inherited amount only once
 * getAmount has been called, so hashCode and toString see the amount as of that last call.
 */
package com.calnono.one.sanlibrary.v3.common.dto.transaction;

import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;

import java.util.Date;
import java.util.Objects;

public class CardTransactionDTO extends BaseTransactionDTO {

    /**
     * Holds the simple class name of the runtime class and takes part in hashCode.
     */
    private final String LOG_TAG = getClass().getSimpleName();
    private Date annotationDate;
    private String transactionDay;
    private CurrencyDTO originalCurrency;
    private AmountDTO amountDTO;
    private String receiptId;
    private String balanceCode;

    /**
     * Compares a text key built from operation date, transaction day and amount text, with the
     * amount part empty when the amount is null. Both objects need a non-null operation date,
     * because toString is called on it directly; a null transaction day becomes the text null
     * inside the key.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass())
            return false;
        String thisuniqueinfo = this.getOperationDate().toString() + this.getTransactionDay() + (this.getAmount() != null ? this.getAmount().toString() : "");
        CardTransactionDTO that = (CardTransactionDTO) obj;
        String objuniqueinfo = that.getOperationDate().toString() + that.getTransactionDay() + (that.getAmount() != null ? that.getAmount().toString() : "");
        return thisuniqueinfo.equals(objuniqueinfo);
    }

    /**
     * Copies the inherited amount into amountDTO before returning it; this side effect is what
     * keeps amountDTO current for hashCode and toString.
     */
    @Override
    public AmountDTO getAmount() {
        amountDTO = amount;
        return amountDTO;
    }

    public Date getAnnotationDate() {
        return annotationDate == null ? null : (Date)annotationDate.clone();
    }

    public String getBalanceCode() {
        return balanceCode;
    }

    /**
     * Builds a key by concatenation: operation date text, then the amount's value as a double
     * followed by its currency name, transaction day, annotation date text, description and a
     * fixed trailing text. A missing date or amount adds nothing, but a null transaction day or
     * description adds the text null; for example an amount of 12.5 contributes 12.5 followed by
     * the currency name.
     */
    public String getId(){
        Date operationDate = getOperationDate();
        Date annotationDate = getAnnotationDate();
        return (operationDate != null ? operationDate.toString(): "") +
                (amount != null ? (amount.getValue().doubleValue() + amount.getCurrency().getCurrencyName()) : "") +
                transactionDay +
                (annotationDate  != null ? annotationDate.toString(): "") +
                description +
                "null";
    }

    public CurrencyDTO getOriginalCurrency(){
        return originalCurrency;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getTransactionDay() {
        return transactionDay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(LOG_TAG, balanceCode, annotationDate, transactionDay, originalCurrency, amountDTO, receiptId);
    }

    /**
     * Stores a copy of the argument; the argument must not be null, since clone is called on it
     * without a check.
     */
    public void setAnnotationDate(Date annotationDate) {
        this.annotationDate = (Date)annotationDate.clone();
    }

    public void setBalanceCode(String balanceCode) {
        this.balanceCode = balanceCode;
    }

    public void setOriginalCurrency(CurrencyDTO originalCurrency) {
        this.originalCurrency = originalCurrency;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setTransactionDay(String transactionDay) {
        this.transactionDay = transactionDay;
    }

    @Override
    public String toString() {
        return String.format("(amount = %s, description = %s," +
                        "operationDate = %s,balanceCode = %s,annotationDate = %s,transactionDay = %s," +
                        "originalCurrency = %s,amountDTO = %s,receiptId = %s)",
                amount, description,
                operationDate, balanceCode, annotationDate, transactionDay,
                originalCurrency, amountDTO, receiptId
                );
    }
}
