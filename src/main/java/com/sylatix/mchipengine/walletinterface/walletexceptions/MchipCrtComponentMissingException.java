package com.sylatix.mchipengine.walletinterface.walletexceptions;

/**
 * Thrown when the ICC private key's CRT components cannot be set up for signing.
 */
public class MchipCrtComponentMissingException extends Exception {
    public MchipCrtComponentMissingException(String message) {
        super(message);
    }
}
