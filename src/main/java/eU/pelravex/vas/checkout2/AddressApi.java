/*
 * Declares the Retrofit POST to the base path that sets an order's billing address and answers
 * with OrderWithAddress.
 */
package eu.pelravex.vas.checkout2;

import retrofit2.http.POST;
import retrofit2.http.Body;
import eu.pelravex.vas.query.Call2;

public interface AddressApi {

    @POST("./")
    Call2<OrderWithAddress> setBillingAddress(@Body SetBillingAddressOrder request);

}
