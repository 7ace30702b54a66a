package eu.pelravex.vas.checkout2;

import http.BaseUrl;
import retrofit2.http.Body;
import calls.Call2;

/**
 * Posts the order discount parameters and returns the extended order details.
 */
public interface ApiService {
    /**
     * The base URL is the relative "./".
     */
    @BaseUrl("./")
    Call2<ExtendedOrderDetails> sendRequest(@Body SetOrderDiscountsParams params);
}
