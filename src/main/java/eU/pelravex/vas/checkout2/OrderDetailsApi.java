package eu.pelravex.vas.checkout2;

import app.http.BaseUrl;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

/**
 * Returns address suggestions for the order, using the same relative base URL as the other order
 * APIs.
 */
public interface OrderDetailsApi {

    @BaseUrl("./")
    Call2<OrderAddressSuggestions> getOrderDetails(@Body AddressSuggestionsRequest orderData);

}
