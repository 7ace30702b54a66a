package com.calnono.one.sanlibrary.v3.common.dto;

import json.JsonField;

public class InsuranceDataDTO {

    @JsonField("accountId")
    private String accountId;

    @JsonField("address")
    private String address;

    /**
     * All date fields in this class are kept as raw strings. No format is checked or normalised,
     * so callers must parse them and handle empty or malformed text themselves.
     */
    @JsonField("amendmentDate")
    private String amendmentDate;

    /**
     * The amount fields are nested AmountDTO objects. They stay null until set, so callers must
     * null-check before reading a value or currency.
     */
    @JsonField("buildingsAmount")
    private AmountDTO buildingsAmount;

    @JsonField("cancelationDate")
    private String cancelationDate;

    @JsonField("cancelationReason")
    private String cancelationReason;

    @JsonField("carDescription")
    private String carDescription;

    @JsonField("contentsAmount")
    private AmountDTO contentsAmount;

    @JsonField("customerId")
    private String customerId;

    @JsonField("driver")
    private String driver;

    @JsonField("driver2")
    private String driver2;

    @JsonField("dueDate")
    private String dueDate;

    @JsonField("effectiveDate")
    private String effectiveDate;

    @JsonField("emissionDate")
    private String emissionDate;

    @JsonField("factoryName")
    private String factoryName;

    @JsonField("factoryPolicyNumber")
    private String factoryPolicyNumber;

    @JsonField("familyDescription")
    private String familyDescription;

    @JsonField("familyId")
    private String familyId;

    /**
     * This is the only primitive field in the class. It defaults to 0, so an unset value and a
     * real 0 cannot be told apart. A number wider than int cannot be held here.
     */
    @JsonField("healthCardNumber")
    private int healthCardNumber;

    @JsonField("initialFee")
    private AmountDTO initialFee;

    @JsonField("installmentAccountId")
    private String installmentAccountId;

    @JsonField("insuredAmount")
    private AmountDTO insuredAmount;

    @JsonField("lastReceiptAmount")
    private AmountDTO lastReceiptAmount;

    @JsonField("marketValueAmount")
    private AmountDTO marketValueAmount;

    /**
     * Although the name suggests a count, this is kept as a String, and no numeric conversion
     * happens in this class.
     */
    @JsonField("numberInsuredAddresses")
    private String numberInsuredAddresses;

    @JsonField("payMethodDescription")
    private String payMethodDescription;

    @JsonField("periodicRemittance")
    private AmountDTO periodicRemittance;

    @JsonField("policyId")
    private String policyId;

    @JsonField("policyStatus")
    private String policyStatus;

    @JsonField("productName")
    private String productName;

    @JsonField("propertyType")
    private String propertyType;

    @JsonField("propertyUse")
    private String propertyUse;

    @JsonField("remittanceNumber")
    private String remittanceNumber;

    @JsonField("renewalDate")
    private String renewalDate;

    @JsonField("requestDate")
    private String requestDate;

    @JsonField("specialObjectsAmount")
    private AmountDTO specialObjectsAmount;

    /**
     * This indicator is a free string, not a boolean, so any comparison must be done on the text.
     */
    @JsonField("thirdPartyInd")
    private String thirdPartyInd;

    /**
     * Kept as an untyped string. No set of allowed values is enforced here.
     */
    @JsonField("tipoImporte")
    private String tipoImporte;

    @JsonField("totalAmount")
    private AmountDTO totalAmount;

    @JsonField("town")
    private String town;

    public String getAccountId() {
        return accountId;
    }

    public String getAddress() {
        return address;
    }

    public String getAmendmentDate() {
        return amendmentDate;
    }

    public AmountDTO getBuildingsAmount() {
        return buildingsAmount;
    }

    public String getCancelationDate() {
        return cancelationDate;
    }

    public String getCancelationReason() {
        return cancelationReason;
    }

    public String getCarDescription() {
        return carDescription;
    }

    public AmountDTO getContentsAmount() {
        return contentsAmount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDriver() {
        return driver;
    }

    public String getDriver2() {
        return driver2;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEmissionDate() {
        return emissionDate;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFactoryPolicyNumber() {
        return factoryPolicyNumber;
    }

    public String getFamilyDescription() {
        return familyDescription;
    }

    public String getFamilyId() {
        return familyId;
    }

    /**
     * Returns 0 when the value was never set. See the field note.
     */
    public int getHealthCardNumber() {
        return healthCardNumber;
    }

    public AmountDTO getInitialFee() {
        return initialFee;
    }

    public String getInstallmentAccountId() {
        return installmentAccountId;
    }

    public AmountDTO getInsuredAmount() {
        return insuredAmount;
    }

    public AmountDTO getLastReceiptAmount() {
        return lastReceiptAmount;
    }

    public AmountDTO getMarketValueAmount() {
        return marketValueAmount;
    }

    public String getNumberInsuredAddresses() {
        return numberInsuredAddresses;
    }

    public String getPayMethodDescription() {
        return payMethodDescription;
    }

    public AmountDTO getPeriodicRemittance() {
        return periodicRemittance;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertyUse() {
        return propertyUse;
    }

    public String getRemittanceNumber() {
        return remittanceNumber;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public AmountDTO getSpecialObjectsAmount() {
        return specialObjectsAmount;
    }

    public String getThirdPartyInd() {
        return thirdPartyInd;
    }

    public String getTipoImporte() {
        return tipoImporte;
    }

    public AmountDTO getTotalAmount() {
        return totalAmount;
    }

    public String getTown() {
        return town;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmendmentDate(String amendmentDate) {
        this.amendmentDate = amendmentDate;
    }

    public void setBuildingsAmount(AmountDTO buildingsAmount) {
        this.buildingsAmount = buildingsAmount;
    }

    public void setCancelationDate(String cancelationDate) {
        this.cancelationDate = cancelationDate;
    }

    public void setCancelationReason(String cancelationReason) {
        this.cancelationReason = cancelationReason;
    }

    public void setContentsAmount(AmountDTO contentsAmount) {
        this.contentsAmount = contentsAmount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEmissionDate(String emissionDate) {
        this.emissionDate = emissionDate;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFactoryPolicyNumber(String factoryPolicyNumber) {
        this.factoryPolicyNumber = factoryPolicyNumber;
    }

    public void setFamilyDescription(String familyDescription) {
        this.familyDescription = familyDescription;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setHealthCardNumber(int healthCardNumber) {
        this.healthCardNumber = healthCardNumber;
    }

    public void setInitialFee(AmountDTO initialFee) {
        this.initialFee = initialFee;
    }

    public void setInstallmentAccountId(String installmentAccountId) {
        this.installmentAccountId = installmentAccountId;
    }

    public void setInsuredAmount(AmountDTO insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public void setLastReceiptAmount(AmountDTO lastReceiptAmount) {
        this.lastReceiptAmount = lastReceiptAmount;
    }

    public void setMarketValueAmount(AmountDTO marketValueAmount) {
        this.marketValueAmount = marketValueAmount;
    }

    public void setPayMethodDescription(String payMethodDescription) {
        this.payMethodDescription = payMethodDescription;
    }

    public void setPeriodicRemittance(AmountDTO periodicRemittance) {
        this.periodicRemittance = periodicRemittance;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyUse(String propertyUse) {
        this.propertyUse = propertyUse;
    }

    public void setRemittanceNumber(String remittanceNumber) {
        this.remittanceNumber = remittanceNumber;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setSpecialObjectsAmount(AmountDTO specialObjectsAmount) {
        this.specialObjectsAmount = specialObjectsAmount;
    }

    public void setThirdPartyInd(String thirdPartyInd) {
        this.thirdPartyInd = thirdPartyInd;
    }

    public void setTipoImporte(String tipoImporte) {
        this.tipoImporte = tipoImporte;
    }

    public void setTotalAmount(AmountDTO totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
