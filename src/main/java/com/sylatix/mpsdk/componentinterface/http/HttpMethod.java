package com.sylatix.mpsdk.componentinterface.http;

/**
 * HTTP method of a request the SDK hands to its {@link HttpClient} (the card-management calls all post).
 */
public enum HttpMethod {
    POST
}
