package com.sylatix.mpsdk.componentinterface.http;

import java.util.HashMap;

/**
 * Interface for HTTP Client.
 */
public interface HttpClient {

    /**
     * Method to execute the specified HTTP request.
     *
     * @param httpMethod HTTP method type
     * @param url The endpoint that must be called for the HTTP request
     * @param entity Body message
     * @param headerMap The key-value pair that are to be sent in the header
     * @return A HTTP Response object
     * @throws HttpException An exception caused during HTTP Call
     */
    HttpResponse execute(HttpMethod httpMethod, String url, String entity,
            HashMap<String, String> headerMap) throws HttpException;
}
