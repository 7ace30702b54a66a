/*
 * Adds a phone number to the fields inherited from WhatsAppOutboundCustomerBasicData. toString
 * prints the number, then wraps the parent's text in an extra pair of brackets.
 */
package com.zennotor.vcc.android.rest;

public class WhatsAppOutboundCustomerData extends WhatsAppOutboundCustomerBasicData {
    private String PhoneNumber;

    public String getPhoneNumber() {
        return this.PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    @Override
    public String toString() {
        return "WhatsAppOutboundCustomerData: [PhoneNumber: " + this.PhoneNumber + ", " + "[" + super.toString() + "]" + "]";
    }

}
