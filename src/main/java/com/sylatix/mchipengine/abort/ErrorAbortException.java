package com.sylatix.mchipengine.abort;

/**
 * Keeps the base no-op validateProfile, so it reports no invalid profile.
 */
public final class ErrorAbortException extends TransactionAbortException {

    /**
     * Constructs the exception with a specified error code.
     *
     * @param errorCode An instance of {@link ErrorCode2} which describes an error condition
     */
    public ErrorAbortException(ErrorCode2 errorCode) {
        super(errorCode);
    }
}
