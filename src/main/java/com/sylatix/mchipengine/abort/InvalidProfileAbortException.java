package com.sylatix.mchipengine.abort;

import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;

/**
 * validateProfile always throws here, so callers that invoke it turn this abort into
 * InvalidProfileException.
 */
public final class InvalidProfileAbortException extends TransactionAbortException {

    /**
     * Constructs the exception with a specified error code.
     *
     * @param errorCode An instance of {@link ErrorCode2} which describes an error condition
     */
    public InvalidProfileAbortException(ErrorCode2 errorCode) {
        super(errorCode);
    }

    /**
     * Constructs the exception with a specified error code and message.
     *
     * @param errorCode An instance of {@link ErrorCode2} which describes an error condition
     * @param message a message for the error code
     */
    public InvalidProfileAbortException(ErrorCode2 errorCode, String message) {
        super(errorCode, message);
    }

    /**
     * <ul>
     * <li>Validates profile.</li>
     * <li>Throws {@link InvalidProfileException} instance in order to indicate about invalid profile error</li>
     * </ul>
     *
     */
    @Override
    public final void validateProfile() throws InvalidProfileException {
        // The message is errorCode.toString() or the text given to the two-argument constructor.
        throw new InvalidProfileException(getMessage());
    }
}
