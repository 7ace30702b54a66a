/*
 * Mutable holder for the data of one transfer: destination and beneficiary strings, a concept, an
 * IBAN, an amount and a UsualTransferType. Callers fill it through the setters and read it through
 * the getters. No field is validated or copied, so the object holds exactly the references it was
 * given.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.UsualTransferType;

public class TransferDTO {

    private String accountDestination;
    private String actingNumber;
    private String actingTypeCode;
    private String beneficiary;
    /**
     * This is the only field with a starting value. It begins as "" while every other field begins
     * as null.
     */
    private String beneficiaryBAOName = "";
    private String codPayee;
    private String concept;
    private String destinationAccountDescription;
    /**
     * The IBANDTO and the AmountDTO below are stored and returned as the same instances, so
     * changing them from outside also changes this transfer.
     */
    private IBANDTO iban;
    private AmountDTO transferAmount;
    /**
     * Unlike typeAddressee, which is a free-form String, this field is an enum, so only
     * UsualTransferType constants or null can be stored.
     */
    private UsualTransferType typeAccount;
    private String typeAddressee;

    public String getAccountDestination() {
        return accountDestination;
    }

    public String getActingNumber() {
        return actingNumber;
    }

    public String getActingTypeCode() {
        return actingTypeCode;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public String getBeneficiaryBAOName() {
        return beneficiaryBAOName;
    }

    public String getCodPayee() {
        return codPayee;
    }

    public String getConcept() {
        return concept;
    }

    public String getDestinationAccountDescription() {
        return destinationAccountDescription;
    }

    public IBANDTO getIban() {
        return iban;
    }

    public AmountDTO getTransferAmount() {
        return transferAmount;
    }

    public UsualTransferType getTypeAccount() {
        return typeAccount;
    }

    public String getTypeAddressee() {
        return typeAddressee;
    }

    public void setAccountDestination(String accountDestination) {
        this.accountDestination = accountDestination;
    }

    public void setActingNumber(String actingNumber) {
        this.actingNumber = actingNumber;
    }

    public void setActingTypeCode(String actingTypeCode) {
        this.actingTypeCode = actingTypeCode;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public void setBeneficiaryBAOName(String beneficiaryBAOName) {
        this.beneficiaryBAOName = beneficiaryBAOName;
    }

    public void setCodPayee(String codPayee) {
        this.codPayee = codPayee;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setDestinationAccountDescription(String destinationAccountDescription) {
        this.destinationAccountDescription = destinationAccountDescription;
    }

    public void setIban(IBANDTO iban) {
        this.iban = iban;
    }

    public void setTransferAmount(AmountDTO transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setTypeAccount(UsualTransferType typeAccount) {
        this.typeAccount = typeAccount;
    }

    public void setTypeAddressee(String typeAddressee) {
        this.typeAddressee = typeAddressee;
    }

}
