/*
 * Holds minimum and maximum lengths for three contact fields: customer name, phone number and
 * email address. Each limit is a boxed Integer, so an absent limit is null rather than zero, and a
 * caller must tell the two apart before comparing; a limit of 0 and no limit are different states.
 * The class only stores the numbers and does not check that a minimum is at most its maximum.
 */
package com.zennotor.vcc.android.rest;

public class CallReasonValidationDto {
    private Integer CustomerNameMaxLength;
    private Integer CustomerNameMinLength;
    private Integer EmailAddressMaxLength;
    private Integer EmailAddressMinLength;
    private Integer PhoneNumberMaxLength;
    private Integer PhoneNumberMinLength;

    public Integer getCustomerNameMaxLength() {
        return this.CustomerNameMaxLength;
    }

    public Integer getCustomerNameMinLength() {
        return this.CustomerNameMinLength;
    }

    public Integer getEmailAddressMaxLength() {
        return this.EmailAddressMaxLength;
    }

    public Integer getEmailAddressMinLength() {
        return this.EmailAddressMinLength;
    }

    public Integer getPhoneNumberMaxLength() {
        return this.PhoneNumberMaxLength;
    }

    public Integer getPhoneNumberMinLength() {
        return this.PhoneNumberMinLength;
    }

    public void setCustomerNameMaxLength(Integer value) {
        this.CustomerNameMaxLength = value;
    }

    public void setCustomerNameMinLength(Integer value) {
        this.CustomerNameMinLength = value;
    }

    public void setEmailAddressMaxLength(Integer value) {
        this.EmailAddressMaxLength = value;
    }

    public void setEmailAddressMinLength(Integer value) {
        this.EmailAddressMinLength = value;
    }

    public void setPhoneNumberMaxLength(Integer value) {
        this.PhoneNumberMaxLength = value;
    }

    public void setPhoneNumberMinLength(Integer value) {
        this.PhoneNumberMinLength = value;
    }

    /**
     * Prints each minimum before its maximum, pair by pair, in the order name, phone, email, which
     * differs from the alphabetical field order above.
     */
    public String toString() {
        return "CallReasonValidationDto: [CustomerNameMinLength: " + this.CustomerNameMinLength + ", CustomerNameMaxLength: " + this.CustomerNameMaxLength + ", PhoneNumberMinLength: " + this.PhoneNumberMinLength + ", PhoneNumberMaxLength: " + this.PhoneNumberMaxLength + ", EmailAddressMinLength: " + this.EmailAddressMinLength + ", EmailAddressMaxLength: " + this.EmailAddressMaxLength + "]";
    }
}
