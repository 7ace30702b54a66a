/*
 * Joins applying entries with receiving results and adds a reset hook.
 */
package app.cart2;

public interface CartEntryHandler<AddedEntry> extends EntryOperation<AddedEntry>, EntryResultHandler<AddedEntry> {

	void reset();
}
