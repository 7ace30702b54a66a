package com.sylatix.mpsdk.componentinterface.http;

/**
 * Class to Handle Http Exceptions.
 */
public class HttpException extends Exception {

    int UNKNOWN_HTTP_ERROR_CODE = 1105;
    private int errorCode = 1301;
    private String errorMessage;
    /**
     * Constructor.
     * @param string the error message
     */
    public HttpException(String string) {
       // The message is kept both in the superclass and in errorMessage, which getMessage returns.
       super(string);
       this.errorMessage = string;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }



}
