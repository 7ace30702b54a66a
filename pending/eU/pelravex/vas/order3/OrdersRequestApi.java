package eu.pelravex.vas.order3;

import a80.o_2;

/**
 * Single call: sends an OrderDetailsQuery and yields an OrderDetailsResponse call.
 */
public interface OrdersRequestApi {
    @o_2("./")
    n10.a_2<OrderDetailsResponse> requestItems(@a80.a_2 OrderDetailsQuery req);
}
