package eu.pelravex.vas.checkout;

import eu.pelravex.vas.query.Call2;

/**
 * Service finishing an ongoing order.
 */
public interface FinishOrderService {

	/**
	 * The response is parsed as OrderData, which FinishOrderRequest returns from callService.
	 */
	@retrofit2.http.POST("./")
	Call2<OrderData> finishOrder(@retrofit2.http.Body FinishOrderBody body);
}
