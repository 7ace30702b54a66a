/*
 * Multimap kept as an insertion-ordered list of pairs of a key and a value list. Keys and values
 * are compared through EqualityChecker instances rather than equals and hashCode, so every lookup
 * scans linearly. Within one key, no two values are equal under valueEquality. keyCache is built
 * lazily by keys() and then kept in step by put and remove. Entries are written to and read from a
 * Parcel in the same order.
 */
package eu.pelravex.operations.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.parcel.ParcelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class MultiValueMap<K, V> implements Parcelable, Iterable<Pair<K, List<V>>> {
	@SuppressWarnings("rawtypes")
	public static final Creator<MultiValueMap> CREATOR = new Creator<MultiValueMap>() {

		@SuppressWarnings("unchecked")
		@Override
		public MultiValueMap createFromParcel(Parcel source) {
			return new MultiValueMap(source);
		}

		@Override
		public MultiValueMap[] newArray(int size) {
			return new MultiValueMap[size];
		}
	};

	private List<Pair<K, List<V>>> entries;
	private EqualityChecker<? super K> keyEquality;
	private EqualityChecker<? super V> valueEquality;
	private List<K> keyCache;

	public MultiValueMap(EqualityChecker<? super K> keyEquality, EqualityChecker<? super V> valueEquality) {
		this.keyEquality = keyEquality;
		this.valueEquality = valueEquality;
		this.entries = new ArrayList<>();
	}

	/**
	 * Reads the count, then each key and its values, matching writeToParcel. The equality checkers
	 * are not restored, so setEqualities must be called before put or remove on a restored map.
	 */
	protected MultiValueMap(Parcel source) {
		int entriesSize = source.readInt();
		entries = new ArrayList<>(entriesSize);
		for (int i = 0; i < entriesSize; i++) {
			Pair<K, List<V>> pair = Pair.create(ParcelUtils.<K>readObject(source),
					ParcelUtils.<V, List<V>>readCollection(new LinkedList<V>(), source));
			entries.add(pair);
		}
	}

	private boolean keysEqual(K key1, K key2) {
		return keyEquality.areEqual(key1, key2);
	}

	/**
	 * A value equal to an existing one under valueEquality replaces it in place; otherwise it is
	 * appended. After put(k,1) and put(k,2) the list for k is [1,2], and putting an equal 1 keeps
	 * its position.
	 */
	public void put(K key, V value) {
		Iterator<Pair<K, List<V>>> iterator = entries.iterator();
		while (iterator.hasNext()) {
			Pair<K, List<V>> entry = iterator.next();
			if (keysEqual(key, entry.first)) {
				ListIterator<V> valueIterator = entry.second.listIterator();
				while (valueIterator.hasNext()) {
					V value1 = valueIterator.next();
					if (valueEquality.areEqual(value, value1)) {
						valueIterator.set(value);
						return;
					}
				}
				if (!valueIterator.hasNext()) {
					entry.second.add(value);
				}
				return;
			}
		}
		if (!iterator.hasNext()) {
			List<V> values = new ArrayList<>(1);
			values.add(value);
			entries.add(Pair.create(key, values));
			if (keyCache != null) {
				keyCache.add(key);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the cache list itself, so later put and remove calls show through it.
	 */
	public Collection<K> keys() {
		if (keyCache == null) {
			keyCache = new ArrayList<>(entries.size());
			for (Pair<K, List<V>> entry : entries) {
				keyCache.add(entry.first);
			}
		}
		return keyCache;
	}

	public Collection<V> remove(K key) {
		Iterator<Pair<K, List<V>>> iterator = entries.iterator();
		while (iterator.hasNext()) {
			Pair<K, List<V>> entry = iterator.next();
			if (keysEqual(key, entry.first)) {
				iterator.remove();
				if (keyCache != null) {
					// Uses the list's own equals here, not keyEquality.
					keyCache.remove(entry.first);
				}
				return entry.second;
			}
		}
		return null;
	}

	/**
	 * Existing entries are not re-checked against the new checkers.
	 */
	public void setEqualities(EqualityChecker<? super K> keyEquality, EqualityChecker<? super V> valueEquality) {
		this.keyEquality = keyEquality;
		this.valueEquality = valueEquality;
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	@Override
	public Iterator<Pair<K, List<V>>> iterator() {
		return entries.iterator();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(entries.size());
		for (Pair<K, List<V>> entry : entries) {
			ParcelUtils.writeObject(entry.first, dest);
			ParcelUtils.writeCollection(entry.second, dest);
		}
	}

}
