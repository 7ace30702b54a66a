/*
 * Groups several elements under one key by keeping a collection per key, made by the supplied
 * CollectionCreator the first time put or getOrCreate meets that key. The backing map and the
 * per-key collections are handed out directly, so changes through getMap, entrySet or a returned
 * collection change this map. In a parcel the creator is written first and the map second, and the
 * Parcel constructor reads them back in that order.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MultiValueMap<K, E, V extends Collection<E>> implements Parcelable {

	private CollectionCreator<V> valueCreator;
	private Map<K, V> map;

	public MultiValueMap(final Map<K, V> map, final CollectionCreator<V> valueCreator) {
		this.valueCreator = valueCreator;
		this.map = map;
	}

	/**
	 * Reads in exactly the order writeToParcel writes; swapping the two reads would misread the
	 * parcel.
	 */
	protected MultiValueMap(final Parcel in) {
		valueCreator = (CollectionCreator<V>) ParcelUtils.readObject(in);
		map = ParcelUtils.readMap(in);
	}

	public void put(K key, E element) {
		V valueCollection = getOrCreate(key);
		valueCollection.add(element);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void clear() {
		map.clear();
	}

	public Set<Map.Entry<K, V>> entrySet() {
		return map.entrySet();
	}

	/**
	 * Example: with a list creator, put(a, 1) then put(a, 2) makes one new list for a holding [1,
	 * 2], while a second key gets its own list.
	 */
	public V getOrCreate(K key) {
		V valueCollection = map.get(key);
		if (valueCollection == null) {
			valueCollection = valueCreator.create();
			map.put(key, valueCollection);
		}
		return valueCollection;
	}

	public Map<K, V> getMap() {
		return map;
	}

	public int size() {
		return map.size();
	}

	public static final Parcelable.Creator<MultiValueMap> CREATOR = new Parcelable.Creator<MultiValueMap>() {
		@Override
		public MultiValueMap createFromParcel(Parcel in) {
			return new MultiValueMap(in);
		}

		@Override
		public MultiValueMap[] newArray(int size) {
			return new MultiValueMap[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(valueCreator, dest);
		ParcelUtils.writeMap(map, dest);
	}
}
