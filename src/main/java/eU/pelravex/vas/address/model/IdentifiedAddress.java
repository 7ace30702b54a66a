package eu.pelravex.vas.address.model;

import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.model.Named;

/**
 * getAddressId returns a boxed Long, so it can be null.
 */
public interface IdentifiedAddress extends AddressInterface, Named, WithDescription {
	public Long getAddressId();
}
