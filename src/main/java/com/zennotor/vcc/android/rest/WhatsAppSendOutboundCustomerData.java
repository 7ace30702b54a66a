/*
 * Carries a single phone number string with a getter, a setter and toString, and has no parent
 * class. An unset number prints as "null".
 */
package com.zennotor.vcc.android.rest;

public class WhatsAppSendOutboundCustomerData {
    private String PhoneNumber;

    public WhatsAppSendOutboundCustomerData() {
    }

    public String getPhoneNumber() {
        return this.PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    @Override
    public String toString() {
        return "WhatsAppSendOutboundCustomerData: [PhoneNumber: " + this.PhoneNumber + "]";
    }

}
