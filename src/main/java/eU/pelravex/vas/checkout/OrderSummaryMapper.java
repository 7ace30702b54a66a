/*
 * Gets the extended order details out of an order selection by returning its order.
 */
package eu.pelravex.vas.checkout;

import app.collect.Converter;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderSelection;

/**
 * Function mapping a {@link OrderSelection} to the {@link ExtendedOrderDetails}.
 */
public class OrderSummaryMapper implements Converter<OrderSelection, ExtendedOrderDetails> {

	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	public static final OrderSummaryMapper INSTANCE = new OrderSummaryMapper();

	@Override
	public ExtendedOrderDetails convert(OrderSelection source) {
		return source.getOrder();
	}
}
