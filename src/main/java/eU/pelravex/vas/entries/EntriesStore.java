package eu.pelravex.vas.entries;

import app.cart2.EntryListsProvider;

import app.collections3.ParcelableLongSparseArray;

import app.entry.UpdatablePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds updated entries keyed by UpdatablePoint.getEntryId() and added entries in the order they were
 * added.
 */
public class EntriesStore<AddedEntry, UpdateEntry extends UpdatablePoint> implements EntryListsProvider<AddedEntry, UpdateEntry> {

	private ParcelableLongSparseArray<UpdateEntry> updateKeeper;
	private List<AddedEntry> addedEntries;

	public EntriesStore() {
		this(new ParcelableLongSparseArray<UpdateEntry>(), new ArrayList<AddedEntry>());
	}

	EntriesStore(ParcelableLongSparseArray<UpdateEntry> updater, List<AddedEntry> adder) {
		this.updateKeeper = updater;
		this.addedEntries = adder;
	}

	/**
	 * Zwraca listę zmienionych wpisów i usuwa je z magazynu
	 * 
	 * @return lista zmienionych wpisów
	 */
	@Override
	public List<UpdateEntry> getUpdatedEntries() {
		// The copy is taken before clearing. Each call drains the updates, so a second call with
		// no new updates returns an empty list.
		List<UpdateEntry> list = copyUpdateEntries();
		updateKeeper.clear();
		return list;
	}

	/**
	 * Zwraca listę dodanych wpisów
	 * 
	 * @return lista dodanych wpisów
	 */
	@Override
	public List<AddedEntry> getAddedEntries() {
		// Returns the live list, not a copy, and does not clear it.
		return addedEntries;
	}

	/**
	 * @return lista zmienionych wpisów (kopia)
	 */
	private List<UpdateEntry> copyUpdateEntries() {
		List<UpdateEntry> retList = new ArrayList<UpdateEntry>(updateKeeper.size());
		for (int i = 0; i < updateKeeper.size(); i++) {
			retList.add(updateKeeper.valueAt(i));
		}
		return retList;
	}

	@Override
	public void addUpdatedEntry(UpdateEntry entry) {
		// A later entry with the same key replaces the earlier one.
		updateKeeper.put(entry.getEntryId(), entry);
	}

	ParcelableLongSparseArray<UpdateEntry> getUpdateKeeper() {
		return updateKeeper;
	}
}
