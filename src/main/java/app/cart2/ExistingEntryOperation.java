/*
 * Wraps an EntryIdentity as an OrderItem and applies it to the source with a quantity of zero. Its
 * own addEntries callback does nothing, so the only effect comes from branches the source handles
 * itself. With CartOperation as the source, the non-null limit leads to an updated entry being
 * recorded with zero quantity.
 */
package app.cart2;

import eu.pelravex.vas.order2.OrderItem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ExistingEntryOperation<AddedEntry> extends DocketOperationBase<EntryOperation<AddedEntry>, AddedEntry> {

	public ExistingEntryOperation(EntryOperation<AddedEntry> source) {
		super(source);
	}

	public void addExistingEntry(EntryIdentity entry) {
		getSource().apply(this, new CartEntryAdapter(entry), BigDecimal.ZERO);
	}

	@Override
	public void addEntries(OrderItem existingEntry, BigDecimal quantity, List<AddedEntry> addendum) {
	}

	private static class CartEntryAdapter implements OrderItem {

		private EntryIdentity entry;

		private CartEntryAdapter(EntryIdentity entry) {
			this.entry = entry;
		}

		@Override
		public Long getLimit() {
			// The parent id is boxed from a primitive, so this limit is never null.
			return entry.getParentId();
		}

		@Override
		public Long getLinkedId() {
			return null;
		}

		@Override
		public BigDecimal getValue3() {
			return null;
		}

		@Override
		public long getId() {
			// The entry id must not be null here, because unboxing a null Long throws
			// NullPointerException.
			return entry.getEntryId();
		}

		@Override
		public String getName() {
			return null;
		}

		@Override
		public Map<String, Object> getParameters() {
			return null;
		}
	}

}
