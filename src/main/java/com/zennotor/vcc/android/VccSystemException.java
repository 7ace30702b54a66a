/*
 * Unchecked exception carrying a message and optionally a cause, so throwing methods don't have to
 * declare it.
 */
package com.zennotor.vcc.android;

@SuppressWarnings("serial")
public class VccSystemException extends RuntimeException {
    public VccSystemException( String detailMessage ) {
        super( detailMessage );
    }

    public VccSystemException( String detailMessage, Throwable throwable ) {
        super( detailMessage, throwable );
    }
}
