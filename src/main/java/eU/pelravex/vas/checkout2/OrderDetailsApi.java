package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

/**
 * Retrofit service that POSTs an AddressSuggestionsRequest to "./" and returns the order address
 * suggestions.
 */
public interface OrderDetailsApi {

    @POST("./")
    Call2<OrderAddressSuggestions> getOrderDetails(@Body AddressSuggestionsRequest orderData);

}
