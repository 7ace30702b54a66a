package com.sylatix.mpsdk.componentinterface.lormelor;

/**
 * Class to handle remote management error code.
 */
public class LormeLorException extends Exception {

    private String mErrorCode;
    private String mMessage;

    /**
     * Constructor.
     *
     * @param message String specifying the reason for failure
     * @param errorCode String specifying the error code
     */
    public LormeLorException(String message, String errorCode) {
        // The superclass message includes the code, for example "E1 : failed", but getMessage
        // below returns only "failed".
        super(errorCode + " : " + message);
        this.mErrorCode = errorCode;
        this.mMessage = message;
    }

    /**
     * Method to get the error code.
     *
     * @return String specifying the error code
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        // This overrides the combined text, so read the code through getErrorCode.
        return mMessage;
    }
}
