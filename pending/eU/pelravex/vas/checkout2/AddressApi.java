package eu.pelravex.vas.checkout2;

import app.network.BaseUrl;
import retrofit2.http.Body;
import app.network.Call2;

public interface AddressApi {

    /**
     * Posts the billing-address query; the response holds the request status.
     */
    @BaseUrl("./")
    Call2<OrderWithAddress> setBillingAddress(@Body SetBillingAddressOrder request);

}
