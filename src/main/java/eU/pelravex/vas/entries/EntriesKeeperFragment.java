/*
 * Retained fragment that keeps an EntriesStore of added and updated entries and forwards the
 * provider calls to it. The store is restored in onRetainCreate from the saved Bundle, or created
 * empty in onCreate when none exists yet. onSaveInstanceState writes the updated entries, and a
 * copy of the added list, under two keys.
 */
package eu.pelravex.vas.entries;

import app.cart2.EntryListsProvider;

import app.collections3.ParcelableLongSparseArray;

import app.entry.UpdatablePoint;

import android.os.Bundle;
import android.os.Parcelable;

import eu.pelravex.vas.fragment2.RetainFragment;

import java.util.ArrayList;
import java.util.List;

public class EntriesKeeperFragment<AddedEntry extends Parcelable, UpdateEntry extends UpdatablePoint & Parcelable> extends RetainFragment
		implements EntryListsProvider<AddedEntry, UpdateEntry> {

	private static final String KEY_UPDATE = "EntriesKeeper.KEY_UPDATE";
	private static final String KEY_ADD = "EntriesKeeper.KEY_ADD";

	private EntriesStore<AddedEntry, UpdateEntry> store;

	/**
	 * Zwraca listę zmienionych wpisów
	 * 
	 * @return lista zmienionych wpisów
	 */
	@Override
	public List<UpdateEntry> getUpdatedEntries() {
		// The store returns the updated entries and then clears them, so a second call with no new
		// updates returns an empty list.
		return store.getUpdatedEntries();
	}

	/**
	 * Zwraca listę dodanych wpisów
	 *
	 * @return lista dodanych wpisów
	 */
	@Override
	public List<AddedEntry> getAddedEntries() {
		return store.getAddedEntries();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addUpdatedEntry(UpdateEntry entry) {
		store.addUpdatedEntry(entry);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onRetainCreate(Bundle savedInstanceState) {
		ParcelableLongSparseArray<UpdateEntry> updateKeeper = savedInstanceState.getParcelable(KEY_UPDATE);
		ArrayList<AddedEntry> addedEntries = savedInstanceState.getParcelableArrayList(KEY_ADD);
		// Needs a non-null saved Bundle; once a store is built here, onCreate keeps it instead of
		// creating an empty one.
		store = new EntriesStore<AddedEntry, UpdateEntry>(updateKeeper, addedEntries);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (store == null) {
			store = new EntriesStore<AddedEntry, UpdateEntry>();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable(KEY_UPDATE, store.getUpdateKeeper());
		// The added entries are copied into an ArrayList because putParcelableArrayList takes that
		// type.
		outState.putParcelableArrayList(KEY_ADD, new ArrayList<>(store.getAddedEntries()));
	}
}
