package com.sylatix.mchipengine.walletinterface.walletexceptions;

/**
 * Thrown when no transaction credentials can be selected for a payment.
 */
public class MchipEngineNoValidCredentialsException extends Exception {
    public MchipEngineNoValidCredentialsException(String message) {
        super(message);
    }
}
