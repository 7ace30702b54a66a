/*
 * Address model that also stores a display label for the delivery address.
 */
package eu.pelravex.vas.order.delivery;

import eu.pelravex.vas.address.model.AddressModel;

public interface DeliveryAddressModel extends AddressModel {
	public void setAddressLabel(String addressLabel);

	public String getAddressLabel();
}
