/*
 * Checked exception for application failures, created bare or with a detail message.
 */
package com.zennotor.vcc.android.exceptions;

public class VccApplicationException extends Exception {

    public VccApplicationException() {
        super();
    }

    public VccApplicationException(String message) {
        super(message);
    }


}
