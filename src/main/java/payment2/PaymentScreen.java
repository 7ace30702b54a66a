/*
 * Payment screen contract combining parameters, context, location and payment data, with a setter
 * for its payment order and access to the ordered products.
 */
package payment2;

import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.location3.HasLocation;

import eu.pelravex.vas.order2.OrderProduct;

import java.util.List;

public interface PaymentScreen extends ParamSource, ContextProvider2, HasLocation, PaymentData {
	void setPaymentOrder(AttemptPolicy paymentOrder);

	List<OrderProduct> getOrderProducts();
}
