/*
 * Converter that reads the billing address out of an extended order.
 */
package eu.pelravex.vas.checkout;

import app.collect.Converter;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;

class AddressExtractor implements Converter<ExtendedOrderDetails, Address2> {

	/**
	 * Stateless, so one shared instance serves all callers.
	 */
	static final AddressExtractor INSTANCE = new AddressExtractor();

	@Override
	public Address2 convert(ExtendedOrderDetails x) {
		return x.getBillingAddress();
	}
}
