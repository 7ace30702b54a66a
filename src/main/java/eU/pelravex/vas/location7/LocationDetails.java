/*
 * Location info extended with a name, a description and a boxed country id.
 */
package eu.pelravex.vas.location7;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

public interface LocationDetails extends LocationInfo, Named, WithDescription
{
	public Long getCountryId();
}
