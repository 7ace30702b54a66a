/*
 * Holds the details of one insurance policy as they arrive in a JSON payload, from policy and
 * customer identifiers to dates, amounts, vehicle, property and family data. Gson fills the
 * private fields by reflection, using the key in each @SerializedName annotation, and callers then
 * read them through the getters. Dates and most codes stay as raw strings, and money values are
 * nested AmountDTO objects. The class has no logic beyond storing and returning these values, so
 * parsing, formatting and null handling are left to whoever reads it.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.google.gson.annotations.SerializedName;

public class InsuranceDataDTO {

    @SerializedName("accountId")
    private String accountId;

    @SerializedName("address")
    private String address;

    /**
     * This and every other date in the class is kept as the untouched JSON string, and nothing
     * here parses or checks it. Any comparison, ordering or display formatting must parse the
     * string first, and an empty or oddly formatted date passes through unchanged.
     */
    @SerializedName("amendmentDate")
    private String amendmentDate;

    /**
     * Money values such as this one map to nested JSON objects that are read into AmountDTO. A key
     * that is missing or null in the payload leaves the field null, so callers must null-check
     * before reading from it.
     */
    @SerializedName("buildingsAmount")
    private AmountDTO buildingsAmount;

    @SerializedName("cancelationDate")
    private String cancelationDate;

    @SerializedName("cancelationReason")
    private String cancelationReason;

    /**
     * carDescription, driver and driver2 have getters but no setters, so in this class only Gson's
     * reflective deserialization can give them a value.
     */
    @SerializedName("carDescription")
    private String carDescription;

    @SerializedName("contentsAmount")
    private AmountDTO contentsAmount;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("driver")
    private String driver;

    @SerializedName("driver2")
    private String driver2;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("effectiveDate")
    private String effectiveDate;

    @SerializedName("emissionDate")
    private String emissionDate;

    @SerializedName("factoryName")
    private String factoryName;

    @SerializedName("factoryPolicyNumber")
    private String factoryPolicyNumber;

    @SerializedName("familyDescription")
    private String familyDescription;

    @SerializedName("familyId")
    private String familyId;

    /**
     * healthCardNumber is the only primitive field. When the key is absent or the JSON value is
     * null it stays at 0, so 0 cannot be told apart from "not sent". A non-numeric string in that
     * key makes Gson fail the whole parse instead of skipping the field.
     */
    @SerializedName("healthCardNumber")
    private int healthCardNumber;

    @SerializedName("initialFee")
    private AmountDTO initialFee;

    @SerializedName("installmentAccountId")
    private String installmentAccountId;

    @SerializedName("insuredAmount")
    private AmountDTO insuredAmount;

    @SerializedName("lastReceiptAmount")
    private AmountDTO lastReceiptAmount;

    @SerializedName("marketValueAmount")
    private AmountDTO marketValueAmount;

    /**
     * This count-like value is kept as a String and has no setter, so only deserialization fills
     * it, and any arithmetic needs the caller to parse it and handle non-numeric text.
     */
    @SerializedName("numberInsuredAddresses")
    private String numberInsuredAddresses;

    @SerializedName("payMethodDescription")
    private String payMethodDescription;

    @SerializedName("periodicRemittance")
    private AmountDTO periodicRemittance;

    @SerializedName("policyId")
    private String policyId;

    @SerializedName("policyStatus")
    private String policyStatus;

    @SerializedName("productName")
    private String productName;

    @SerializedName("propertyType")
    private String propertyType;

    @SerializedName("propertyUse")
    private String propertyUse;

    @SerializedName("remittanceNumber")
    private String remittanceNumber;

    @SerializedName("renewalDate")
    private String renewalDate;

    @SerializedName("requestDate")
    private String requestDate;

    @SerializedName("specialObjectsAmount")
    private AmountDTO specialObjectsAmount;

    @SerializedName("thirdPartyInd")
    private String thirdPartyInd;

    @SerializedName("tipoImporte")
    private String tipoImporte;

    @SerializedName("totalAmount")
    private AmountDTO totalAmount;

    @SerializedName("town")
    private String town;

    /**
     * The getters return the stored references as they are, with no copying or defaults. An
     * AmountDTO obtained here is the same instance this object holds, so changing it, where that
     * type allows changes, also changes this object.
     */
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
     * Returns 0 both when the payload carried 0 and when it had no value for this key.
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

    /**
     * The setters assign without any checks, so null, empty or malformed values are stored exactly
     * as given. Gson writes the fields directly and does not go through these methods, so logic
     * added here would not run during deserialization.
     */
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

    /**
     * Any int is accepted, including 0 and negative values, and nothing distinguishes a real 0
     * from an unset one.
     */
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
