package com.sylatix.mpsdk.componentinterface.database.exception;

import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * generic unchecked exception thrown in case of technical failure.
 */
public class LdeUncheckedException extends RuntimeException {
    // Defines the error code.
    private final ErrorCode errorCode;

    /**
     * Constructor.
     *
     * @param msg Some human readable message.
     */
    public LdeUncheckedException(String msg) {
        super(msg);
        // This gives the same default as passing a null code to the other constructor.
        errorCode = ErrorCode.INTERNAL_ERROR;
    }

    /**
     * Constructor.
     *
     * @param msg Some message describing the exception.
     * @param errorCode Some {@link ErrorCode}.
     */
    public LdeUncheckedException(String msg, ErrorCode errorCode) {
        super(msg);
        // A null code falls back to INTERNAL_ERROR, so errorCode is never null.
        if (errorCode != null) {
            this.errorCode = errorCode;
        } else {
            this.errorCode = ErrorCode.INTERNAL_ERROR;
        }
    }
}
