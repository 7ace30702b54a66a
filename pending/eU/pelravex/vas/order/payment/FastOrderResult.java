/*
 * Order result for a fast order that can be paid and also lists its payment products.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.order.model.PaymentProduct;

import java.util.List;

import unnamed.FastOrderData;

public interface FastOrderResult extends OrderResultForPayment, FastOrderData {
	/**
	 * @return list of products
	 */
	List<PaymentProduct> getProducts();

}
