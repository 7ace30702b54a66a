/*
 * Holds the account-specific fields of a transaction on top of the amount, description and
 * operation date inherited from BaseTransactionDTO, filled through setters and read through
 * getters. The two Date fields are cloned on the way in and on the way out, so no caller shares a
 * mutable Date with the object, while every other reference is stored and returned as given.
 * Equality rests on the DGO number alone, hashCode mixes all sixteen fields declared here, and
 * toString prints only the DGO number.
 */
package com.calnono.one.sanlibrary.v3.common.dto.transaction;

import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO;
import com.calnono.one.sanlibrary.v3.common.dto.DGONumberDTO;

import java.util.Date;
import java.util.Objects;

public class AccountTransactionDTO extends BaseTransactionDTO {
    private AmountDTO balance;
    private DGONumberDTO dgoNumber;
    private Date annotationDate;
    private Date valueDate;
    private String transactionNumber;
    private String transactionType;
    private String productSubtypeCode;
    private String transactionDay;
    private String statusPdf;
    private String recipientAccountNumber;
    private String recipientData;
    private String senderData;
    private String senderAccountNumber;
    private ContractDTO newContract;
    private String receiptId;
    private String status;

    /**
     * Two objects are equal when their DGO numbers are equal under Objects.equals, so two
     * instances whose DGO numbers are both null compare equal. Classes are compared with getClass
     * rather than instanceof, so an instance of a subclass never equals a plain
     * AccountTransactionDTO.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountTransactionDTO that = (AccountTransactionDTO) o;
        return Objects.equals(this.getDgoNumber(), that.getDgoNumber());
    }

    /**
     * Returns a fresh copy, so changes the caller makes to it do not reach the stored date; a null
     * date stays null.
     */
    public Date getAnnotationDate() {
        return annotationDate == null ? null : (Date) annotationDate.clone();
    }

    public AmountDTO getBalance() {
        return balance;
    }

    public DGONumberDTO getDgoNumber() {
        return dgoNumber;
    }

    public ContractDTO getNewContract() {
        return newContract;
    }

    public String getProductSubtypeCode() {
        return productSubtypeCode;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
    }

    public String getRecipientData() {
        return recipientData;
    }

    public String getSenderAccountNumber() {
        return senderAccountNumber;
    }

    public String getSenderData() {
        return senderData;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusPdf() {
        return statusPdf;
    }

    public String getTransactionDay() {
        return transactionDay;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public Date getValueDate() {
        return valueDate == null ? null : (Date) valueDate.clone();
    }

    /**
     * Combines all sixteen fields declared in this class in the listed order; the inherited
     * amount, description and operation date are not included.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                balance,
                dgoNumber,
                annotationDate,
                valueDate,
                transactionNumber,
                transactionType,
                productSubtypeCode,
                transactionDay,
                statusPdf,
                recipientAccountNumber,
                recipientData,
                status,
                senderData,
                senderAccountNumber,
                newContract,
                receiptId
        );
    }

    /**
     * Stores a copy of the argument, so later changes to the caller's Date leave this object
     * unchanged; null is accepted and stored as null.
     */
    public void setAnnotationDate(Date annotationDate) {
        this.annotationDate = annotationDate == null ? null : (Date) annotationDate.clone();
    }

    public void setBalance(AmountDTO balance) {
        this.balance = balance;
    }

    public void setDgoNumber(DGONumberDTO dgoNumber) {
        this.dgoNumber = dgoNumber;
    }

    public void setNewContract(ContractDTO newContract) {
        this.newContract = newContract;
    }

    public void setProductSubtypeCode(String productSubtypeCode) {
        this.productSubtypeCode = productSubtypeCode;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setRecipientAccountNumber(String recipientAccountNumber) {
        this.recipientAccountNumber = recipientAccountNumber;
    }

    public void setRecipientData(String recipientData) {
        this.recipientData = recipientData;
    }

    public void setSenderAccountNumber(String senderAccountNumber) {
        this.senderAccountNumber = senderAccountNumber;
    }

    public void setSenderData(String senderData) {
        this.senderData = senderData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusPdf(String statusPdf) {
        this.statusPdf = statusPdf;
    }

    public void setTransactionDay(String transactionDay) {
        this.transactionDay = transactionDay;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Copies the argument the same way as setAnnotationDate; a null value date is kept as null.
     */
    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate == null ? null : (Date) valueDate.clone();
    }

    /**
     * Shows only the DGO number, through its own toString or as the text null.
     */
    @Override
    public String toString() {
        return "AccountTransactionDTO{" +
                "dgoNumber=" + dgoNumber +
                '}';
    }
}
