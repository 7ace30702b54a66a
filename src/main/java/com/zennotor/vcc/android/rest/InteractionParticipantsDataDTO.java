/*
 * Holds data about the customer side of an interaction: string identifiers, an email address and
 * three authentication or availability flags. It is a mutable bean with no validation; every field
 * starts null and changes only through its setter. The identifiers are stored and returned exactly
 * as given, so EncryptedCustomerId is never decrypted or encoded here.
 */
package com.zennotor.vcc.android.rest;

public class InteractionParticipantsDataDTO {
    private String CustomerEmailAddress;
    private String CustomerEntityID;
    private String CustomerPictureID;
    private String EncryptedCustomerId;
    /**
     * The three flags are boxed Booleans and so have three states: null means unset, and callers
     * must handle it before unboxing to avoid a NullPointerException.
     */
    private Boolean IsAdditionalClientDataAvailable;
    private Boolean IsCustomerAuthenticated;
    private Boolean IsCustomerAuthenticatedAsCompany;

    public String getCustomerEmailAddress() {
        return this.CustomerEmailAddress;
    }

    public String getCustomerEntityID() {
        return this.CustomerEntityID;
    }

    public String getCustomerPictureID() {
        return this.CustomerPictureID;
    }

    public String getEncryptedCustomerId() {
        return this.EncryptedCustomerId;
    }

    public Boolean getIsAdditionalClientDataAvailable() {
        return this.IsAdditionalClientDataAvailable;
    }

    public Boolean getIsCustomerAuthenticated() {
        return this.IsCustomerAuthenticated;
    }

    public Boolean getIsCustomerAuthenticatedAsCompany() {
        return this.IsCustomerAuthenticatedAsCompany;
    }

    public void setCustomerEmailAddress(String str) {
        this.CustomerEmailAddress = str;
    }

    public void setCustomerEntityID(String str) {
        this.CustomerEntityID = str;
    }

    public void setCustomerPictureID(String str) {
        this.CustomerPictureID = str;
    }

    public void setEncryptedCustomerId(String str) {
        this.EncryptedCustomerId = str;
    }

    public void setIsAdditionalClientDataAvailable(Boolean bool) {
        this.IsAdditionalClientDataAvailable = bool;
    }

    public void setIsCustomerAuthenticated(Boolean bool) {
        this.IsCustomerAuthenticated = bool;
    }

    public void setIsCustomerAuthenticatedAsCompany(Boolean bool) {
        this.IsCustomerAuthenticatedAsCompany = bool;
    }

    public String toString() {
        // Prints all seven fields, the email address and identifiers included, in an order that
        // starts with IsCustomerAuthenticated; null fields show as "null".
        return "InteractionParticipantsDataDTO: [IsCustomerAuthenticated: " + this.IsCustomerAuthenticated + ", IsCustomerAuthenticatedAsCompany: " + this.IsCustomerAuthenticatedAsCompany + ", CustomerPictureID: " + this.CustomerPictureID + ", CustomerEntityID: " + this.CustomerEntityID + ", EncryptedCustomerId: " + this.EncryptedCustomerId + ", CustomerEmailAddress: " + this.CustomerEmailAddress + ", IsAdditionalClientDataAvailable: " + this.IsAdditionalClientDataAvailable + "]";
    }
}
