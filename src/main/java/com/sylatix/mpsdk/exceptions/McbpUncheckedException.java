package com.sylatix.mpsdk.exceptions;

import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * Unchecked exception.
 */
public class McbpUncheckedException extends RuntimeException {
    // Defines the error code.
    private ErrorCode errorCode;

}
