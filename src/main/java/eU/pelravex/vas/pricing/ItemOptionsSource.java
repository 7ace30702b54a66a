/*
 * Supplies a combination's option pairs; PriceCalculator sorts the returned list and keys
 * combinations by it.
 */
package eu.pelravex.vas.pricing;

import java.util.List;

public interface ItemOptionsSource {

	List<ItemOption> getItems();
}
