/*
 * Holds the entry operation that subclasses call into and get callbacks from.
 */
package app.cart2;

public abstract class DocketOperationBase<C extends EntryOperation<AddedEntry>, AddedEntry>
		implements EntryAddCallback<AddedEntry> {

	private C source;

	protected DocketOperationBase(C source) {
		this.source = source;
	}

	protected C getSource() {
		return source;
	}
}
