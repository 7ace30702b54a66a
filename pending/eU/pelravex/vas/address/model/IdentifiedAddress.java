package eu.pelravex.vas.address.model;

import unnamed.Described;
import com.dorrebex.android.toolkit.model.Named;

/**
 * getId returns a boxed Long, so it can be null.
 */
public interface IdentifiedAddress extends AddressInterface, Named, Described {
	public Long getId();
}
