/*
 * Merges a re-added item into the pending added entries. The item's id is compared with each
 * entry's timestamp. The first match gets the new quantity and the source is reset. With no match,
 * the item goes to the source as a new entry. The other two methods forward to the source.
 */
package app.cart2;

import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.amount2.QuantitySetter;
import eu.pelravex.vas.order2.OrderItem;

import ui.product.HasTimestamp;

import java.math.BigDecimal;
import java.util.List;

public class EntryAddOperation<AddedEntry extends HasTimestamp & QuantitySetter> extends DocketOperationBase<CartEntryHandler<AddedEntry>, AddedEntry>
		implements EntryResultHandler<AddedEntry> {

	public EntryAddOperation(CartEntryHandler<AddedEntry> source) {
		super(source);
	}

	@Override
	public void addEntries(OrderItem existingEntry, BigDecimal quantity, List<AddedEntry> addendum) {
		long timestamp = existingEntry.getId();
		for (AddedEntry entry : addendum) {
			// For example, an item with id 42 updates only the first entry whose timestamp is 42,
			// and any later entries with the same timestamp are left as they are.
			if (entry.getTimestamp() == timestamp) {
				entry.setQuantity(quantity);
				getSource().reset();
				return;
			}
		}
		getSource().addNewEntry(existingEntry, quantity);
	}

	@Override
	public void addNewEntry(ParamEntity paramEntity, BigDecimal quantity) {
		getSource().addNewEntry(paramEntity, quantity);
	}

	@Override
	public void addExistingEntries(List<AddedEntry> entries) {
		getSource().addExistingEntries(entries);
	}
}
