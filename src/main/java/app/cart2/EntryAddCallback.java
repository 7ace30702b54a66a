/*
 * Receives an existing item, its new quantity and the currently added entries.
 */
package app.cart2;

import eu.pelravex.vas.order2.OrderItem;

import java.math.BigDecimal;
import java.util.List;

public interface EntryAddCallback<AddedEntry> {

	void addEntries(OrderItem existingEntry, BigDecimal quantity, List<AddedEntry> addendum);
}
