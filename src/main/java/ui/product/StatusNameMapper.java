/*
 * Converts a status holder to its status name, returning null when the status is absent or
 * showStatus is false.
 */
package ui.product;

import app.collect.Converter;
import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.availability.StatusHolder;

public class StatusNameMapper implements Converter<StatusHolder, CharSequence>
{

	
	private boolean showStatus;

	public StatusNameMapper(boolean showStatus)
	{
		this.showStatus=showStatus;
	}

	@Override
	public CharSequence convert(StatusHolder source)
	{
		Named status=source.getStatus();
		return status != null && showStatus ? status.getName() : null;
	}
	
	

}
