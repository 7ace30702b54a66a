/*
 * Sends addEntry into the source's apply with this object as the callback, then passes whatever
 * the source reports back on to the stored EntryAddCallback unchanged.
 */
package app.cart2;

import eu.pelravex.vas.order2.OrderItem;

import java.math.BigDecimal;
import java.util.List;

public class CallbackEntryOperation<AddedEntry> extends DocketOperationBase<EntryOperation<AddedEntry>, AddedEntry> {

	private EntryAddCallback<AddedEntry> addAction;

	public CallbackEntryOperation(EntryOperation<AddedEntry> source, EntryAddCallback<AddedEntry> addAction) {
		super(source);
		this.addAction = addAction;
	}

	public void addEntry(OrderItem existingEntry, BigDecimal quantity) {
		getSource().apply(this, existingEntry, quantity);
	}

	@Override
	public void addEntries(OrderItem existingEntry, BigDecimal quantity, List<AddedEntry> addendum) {
		addAction.addEntries(existingEntry, quantity, addendum);
	}
}
