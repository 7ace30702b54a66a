package eu.pelravex.android.utils.collection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Mapa, w ktorej kazdemu kluczowi przypisywana jest kolekcja.
 *
 * @param <K> typ klucza jakim jest indeksowana mapa
 * @param <E> typ przechowywanych elementow
 * @param <V> typ kolekcji w ktorej sa elementy
 */
public class CollectionMap<K, E, V extends Collection<E>> implements Parcelable {

	private CollectionCreator<V> creator;
	private Map<K, V> map;

	public CollectionMap(CollectionCreator<V> creator) {
		this(new HashMap<K, V>(), creator);
	}

	public CollectionMap(Map<K, V> impl, CollectionCreator<V> creator) {
		this.creator = creator;
		this.map = impl;
	}

	/**
	 * This merges into existing collections instead of replacing them. Keys missing here get a new
	 * collection from creator.
	 */
	public void putAll(CollectionMap<K, E, V> items) {
		for (Map.Entry<K, V> e : items.map.entrySet()) {
			V c = getOrCreateCollection(e.getKey());
			c.addAll(e.getValue());
		}
	}

	public V remove(K key) {
		return map.remove(key);
	}

	public static final Parcelable.Creator<CollectionMap> CREATOR = new ClassParcelableCreator<CollectionMap>(CollectionMap.class);

	/**
	 * The read order must match writeToParcel: creator first, then map. Without the creator,
	 * getOrCreateCollection could not build new collections.
	 */
	protected CollectionMap(Parcel in) {
		super();
		creator = (CollectionCreator) ParcelUtils.readObject(in);
		map = ParcelUtils.readMap(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(creator, dest);
		ParcelUtils.writeMap(map, dest);

	}

	public Collection<V> values() {
		return map.values();
	}

	/**
	 * This is a linear scan over every collection. It is false when the map is empty.
	 */
	public boolean containsElement(E element) {
		for (V v : values()) {
			if (v.contains(element)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <p>
	 * Wstawia element do kolekcji, dla ktorej okeslany jest klucz. Jesli kolekcja nie istnieje, to jest tworzona.
	 * </p>
	 *
	 * @param key
	 *            klucz, dla kolekcji w ktorej wstawiony ma zostac element
	 * @param element
	 *            element ktory ma zostac wstawiony
	 */
	public void addItem(K key, E element) {
		V collection = getOrCreateCollection(key);
		collection.add(element);

	}

	public V getOrCreateCollection(K key) {
		// A key that maps to null also gets a new collection.
		V collection = map.get(key);
		if (collection == null) {
			collection = creator.create();
			map.put(key, collection);
		}
		return collection;
	}

	public int size() {
		return map.size();
	}

	public Set<Map.Entry<K, V>> entries() {

		return map.entrySet();
	}

	/**
	 * This replaces any existing collection without merging. The collection need not come from
	 * creator.
	 */
	public void put2(K key, V collection) {
		map.put(key, collection);

	}

	public void clear() {
		map.clear();
	}

	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	/**
	 * This returns the backing map itself, so changes to it affect this object.
	 */
	public Map<K, V> getMap() {
		return map;
	}

}
