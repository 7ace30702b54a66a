package com.sylatix.mpsdk.exceptions;

import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * Exception thrown.
 */
public class McbpCheckedException extends Exception {
    // Defines the error code.
    private ErrorCode errorCode;

}
