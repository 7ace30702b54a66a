package com.sylatix.mchipengine.walletinterface.walletexceptions;

/**
 * Thrown when the card profile a transaction runs on is not valid.
 */
public class InvalidProfileException extends Exception {
    public InvalidProfileException(String message) {
        super(message);
    }
}
