/*
 * Stateless converter that returns the delivery address held by extended order details;
 * OrderDeliveryScreen uses its single INSTANCE.
 */
package eu.pelravex.vas.checkout;

import app.collect.Converter;

import eu.pelravex.vas.checkout2.AddressWithNotes;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;

class ContractToDeliveryMapper implements Converter<ExtendedOrderDetails, AddressWithNotes> {

	static final ContractToDeliveryMapper INSTANCE = new ContractToDeliveryMapper();

	@Override
	public AddressWithNotes convert(ExtendedOrderDetails order) {
		return order.getDeliveryAddress();
	}
}
