package com.sylatix.mpsdk.componentinterface;

/**
 * Thrown when a card cannot answer a contactless APDU (not active, or no contactless support).
 */
public class ContactlessPaymentNotSupportedException extends Exception {

    public ContactlessPaymentNotSupportedException(String message) {
        super(message);
    }
}
