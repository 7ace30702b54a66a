/*
 * Gives mutable access to pending added entries and to updated entries.
 */
package app.cart2;

import java.util.List;

public interface EntryListsProvider<AddedEntry, UpdatedEntry> {

	List<AddedEntry> getAddedEntries();

	List<UpdatedEntry> getUpdatedEntries();

	void addUpdatedEntry(UpdatedEntry entry);
}
