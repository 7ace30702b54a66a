package com.sylatix.mpsdk.componentinterface.http;

/**
 * Interface for HTTP Response.
 */
public interface HttpResponse {

    /**
     * Method to get the HTTP response content (body) as byte array.
     *
     * @return the body as byte array
     */
    byte[] getContent();

    /**
     * Method to get the HTTP response status code as int.
     *
     * @return status code received in response
     */
    int getResponseCode();

    /**
     * Method to get the retry-after value as int.
     *
     * @return the retry-after value received in response
     */
    int getRetryAfterValue();
}
