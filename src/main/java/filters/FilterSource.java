/*
 * Supplies the id and the filter map that AmountAndRecipientAction passes to a FilterLauncher.
 */
package filters;

import java.util.Map;

public interface FilterSource {

	long getId();
	
	Map<String, Object> getFilters();
}
