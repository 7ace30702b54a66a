package com.sylatix.mpsdk.componentinterface;

/**
 * Thrown by card storage while a key rollover is in progress.
 */
public class RolloverInProgressException extends Exception {

    public RolloverInProgressException(String message) {
        super(message);
    }
}
