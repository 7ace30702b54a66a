/*
 * Applies an item and quantity, reporting back through the given callback.
 */
package app.cart2;

import eu.pelravex.vas.order2.OrderItem;

import java.math.BigDecimal;

public interface EntryOperation<AddedEntry> {

	void apply(EntryAddCallback<AddedEntry> callback, OrderItem item, BigDecimal quantity);
}
