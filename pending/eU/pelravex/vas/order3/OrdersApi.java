package eu.pelravex.vas.order3;

import a80.o_2;

/**
 * Both calls share the "./" value. They are told apart only by their request and result types.
 */
public interface OrdersApi {

    @o_2("./")
    n10.a_2<OrdersMonthsResult> requestMonths(@a80.a_2 OrdersMonthsRequest req);

    @o_2("./")
    n10.a_2<OrdersContentResult> requestContent(@a80.a_2 OrdersContentRequest req);
}
