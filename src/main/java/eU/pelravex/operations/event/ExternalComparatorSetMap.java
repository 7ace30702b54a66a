/*
 * Keeps an ordered list of key/value-list pairs in which keys and values are matched by supplied
 * EqualityChecker objects instead of equals, so each key occurs once and each value once per key.
 * put finds the key by a linear scan, replaces an equal value in place or appends it, and adds a
 * new pair when no key matches. getKeys builds a key list lazily, and once it exists put and
 * removeKey keep it in step. A Parcel holds the pair count followed by each key and its values;
 * the comparators are not parcelled.
 */
package eu.pelravex.operations.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * A map of multiple values per key with {@link EqualityChecker}s for keys & values
 *
 * @param <K>   key type
 * @param <V>   value type
 */
public class ExternalComparatorSetMap<K, V> implements Parcelable, Iterable<Pair<K, List<V>>> {

    public static final Creator<ExternalComparatorSetMap> CREATOR = new ClassParcelableCreator<>(ExternalComparatorSetMap.class);
    /**
     * Null until getKeys first runs; after that it mirrors the keys in data.
     */
    private List<K> keys;
    private List<Pair<K, List<V>>> data;
    private EqualityChecker<? super K> keysComparator;
    private EqualityChecker<? super V> valuesComparator;

    public ExternalComparatorSetMap(EqualityChecker<? super K> keysComparator, EqualityChecker<? super V> valuesComparator) {
        this.keysComparator = keysComparator;
        this.valuesComparator = valuesComparator;
        data = new ArrayList<>();
    }

    /**
     * Leaves both comparators null, so setComparators must be called before put or removeKey,
     * which use them.
     */
    @SuppressWarnings("unchecked")
    protected ExternalComparatorSetMap(Parcel in) {
        int length = in.readInt();
        data = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            data.add(Pair.create((K)ParcelUtils.readObject(in),
                    ParcelUtils.readCollection(new LinkedList<V>(), in)));
        }
    }

    public void setComparators(EqualityChecker<? super K> keysComparator, EqualityChecker<? super V> valuesComparator) {
        this.keysComparator = keysComparator;
        this.valuesComparator = valuesComparator;
    }

    /**
     * Add element of type K to map; a value equal to an existing one replaces it
     * @param key   the key
     * @param value the value
     */
    public void put(K key, V value) {
        // Example with a checker that compares by id: put(k, v1) and then put(k, v1b) with the
        // same id gives [v1b]; a later put(k, v2) gives [v1b, v2].
        Iterator<Pair<K, List<V>>> keyIterator = data.iterator();

        while (keyIterator.hasNext()) {
            Pair<K, List<V>> dataPair = keyIterator.next();
            if (keysEqual(key, dataPair.first)) {
                List<V> values = dataPair.second;
                ListIterator<V> valueIterator = values.listIterator();

                while (valueIterator.hasNext()) {
                    if (valuesComparator.areEqual(value, valueIterator.next())) {
                        valueIterator.set(value);
                        return;
                    }
                }

                values.add(value);
                return;
            }
        }

        // No key matched, so the key gets a new pair at the end of data with a one-element list.
        List<V> pairList = new ArrayList<V>(1);
        pairList.add(value);
        data.add(Pair.create(key, pairList));
        if (keys != null) {
            keys.add(key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data.size());
        for (Pair<K, List<V>> pair : data) {
            ParcelUtils.writeObject(pair.first, dest);
            ParcelUtils.writeCollection(pair.second, dest);
        }
    }

    /**
     * Removes the first pair whose key matches and returns its value list, or null when no key
     * matches.
     */
    public Collection<V> removeKey(K key) {
        Iterator<Pair<K, List<V>>> keyIterator = data.iterator();

        while (keyIterator.hasNext()) {
            Pair<K, List<V>> dataPair = keyIterator.next();
            if (!keysEqual(key, dataPair.first)) {
                continue;
            }
            keyIterator.remove();
            if (keys != null) {
                keys.remove(dataPair.first);
            }
            return dataPair.second;
        }

        return null;
    }

    private boolean keysEqual(K o1, K o2) {
        return keysComparator.areEqual(o1, o2);
    }

    @Override
    public Iterator<Pair<K, List<V>>> iterator() {
        return data.iterator();
    }

    /**
     * Returns the same list on each call, not a copy, so it reflects later put and removeKey
     * calls.
     */
    public Collection<K> getKeys() {
        if (keys == null) {
            keys = new ArrayList<>(data.size());
            for (Pair<K, List<V>> pair : data) {
                keys.add(pair.first);
            }
        }
        return keys;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }
}
