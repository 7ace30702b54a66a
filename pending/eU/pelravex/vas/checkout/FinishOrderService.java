package eu.pelravex.vas.checkout;

import rest.Call2;

/**
 * Service finishing an ongoing order.
 */
public interface FinishOrderService {

	/**
	 * The response is parsed as OrderData, which FinishOrderRequest returns from callService.
	 */
	@a80.o_2("./")
	Call2<OrderData> finishOrder(@a80.a_2 FinishOrderBody body);
}
