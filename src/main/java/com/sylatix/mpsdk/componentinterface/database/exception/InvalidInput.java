package com.sylatix.mpsdk.componentinterface.database.exception;

import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * Exception thrown in case of invalid input passed the API.
 */
public class InvalidInput extends Exception {
    // Defines the error code.
    private final ErrorCode errorCode = ErrorCode.INVALID_INPUT;

    /**
     * Constructor.
     *
     * @param message A message describing the error.
     */
    public InvalidInput(String message) {
        // This exception is checked, so callers must handle or declare it; its error code is
        // always INVALID_INPUT.
        super(message);
    }
}
