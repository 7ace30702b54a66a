package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.android.utils.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides utility methods for Lists.
 */
public final class Lists {

    /**
     * Returns safely element of null.
     *
     * @param items
     * @param index
     * @param <E>
     * @return
     */
    public static <E> E getOrNull(List<E> items, int index) {
        // A null list, a negative index or one past the end gives null, as does a null element.
        if (isValidIndex(index, items)) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Returns list of data contained in given collection or empty list.
     *
     * @param collection
     * @param <E>
     * @return
     */
    public static <E> List<E> dataOrEmpty(DataCollection<E> collection) {
        // A null collection and null data both give an immutable empty list, so callers must not
        // add to it.
        if (collection == null) {
            return Collections.emptyList();
        } else {
            return nonNullList(collection.getData());
        }
    }

    /**
     * Creates new list of size <strong>1</strong> containing given element.
     *
     * @param element
     * @param <Item>
     * @return
     */
    public static <Item> List<Item> singletonList(Item element) {
        // Unlike Collections.singletonList, this list is mutable.
        List<Item> list = new ArrayList<>(1);
        list.add(element);
        return list;
    }

    public static <F, E> List<E> mapOrEmptyList(F value, Converter<? super F, ? extends List<E>> mapper) {
        // A null value never reaches the mapper; a null mapper result also gives an immutable
        // empty list.
        if (value == null) {
            return Collections.emptyList();
        } else {
            return nonNullList(mapper.convert(value));
        }
    }

    /**
     * Creates ArrayList containing elements of given collection than clears it.
     *
     * @param source
     * @param <E>
     * @return
     */
    public static <E> List<E> drainToList(Collection<E> source) {
        // Copy before clearing; the other order would always return an empty list. The source must
        // support clear().
        ArrayList<E> result = new ArrayList<>(source);
        source.clear();
        return result;
    }

    public static <K, V> Map<K, V> singletonMap(K key, V value) {
        // Unlike Collections.singletonMap, this map is mutable.
        Map<K, V> result = new HashMap<>(1);
        result.put(key, value);
        return result;
    }

    /**
     * If given collection is null than empty collection is returned.
     * Otherwise make method returns given param.
     *
     * @param map
     * @param <K>
     * @param <V>
     * @return
     */
    public static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        // The empty map returned for null is immutable.
        return map == null ? Collections.<K, V>emptyMap() : map;
    }

    /**
     * Adds element to collection if it is not null otherwise collection is not modified.
     *
     * @param element
     * @param resultCollection
     * @param <Item>
     */
    public static <Item> void addIfNotNull(Item element, Collection<Item> resultCollection) {
        if (element != null) {
            resultCollection.add(element);
        }
    }

    /**
     * Returns {@code true} if given index corresponds to some existing element
     * of the collection. Null or empty collection is never valid source for index.
     *
     * @param index
     * @param collection
     * @return
     */
    public static boolean isValidIndex(int index, Collection<?> collection) {
        // For size 3, valid indexes are 0 to 2.
        return collection != null && index >= 0 && index < collection.size();
    }

    /**
     * Returns {@code true} if given collection contains elements
     * equal to given elements of other collection.
     * This is different then equals(Object) method of list as
     * NULL and empty collections are EQUAL while checking their content.
     */
    public static boolean haveSameContent(Collection<?> c1, Collection<?> c2) {
        boolean c1empty = CollectionUtils.isNullOrEmpty(c1);
        boolean c2empty = CollectionUtils.isNullOrEmpty(c2);

        // Null and empty count as equal; otherwise equals() decides, so lists in a different
        // order, such as [1, 2] and [2, 1], differ.
        return c1empty && c2empty || (!c1empty && !c2empty) && c1.equals(c2);
    }

    /**
     * Creates new array list containing given element only.
     *
     * @param element
     * @return new array list which contains single element
     */
    public static <E> ArrayList<E> singletonArrayList(E element) {
        ArrayList<E> list = new ArrayList<>(1);
        list.add(element);
        return list;
    }

    /**
     * Converts given collection to ArrayList if necessary
     *
     * @param collection
     * @return given collection if it was ArrayList or new ArrayList with same content
     */
    public static <E> ArrayList<E> toArrayList(Collection<E> collection) {
        // The same instance is returned, so changes to the result also change the caller's
        // collection.
        if (collection instanceof ArrayList) {
            return (ArrayList<E>) collection;
        } else {
            return new ArrayList<>(collection);
        }
    }

    /**
     * If given collection is null than empty collection is returned.
     * Otherwise make method returns given param.
     */
    public static <E> List<E> nonNullList(List<E> list) {
        return list == null ? Collections.<E>emptyList() : list;
    }

    /**
     * Checks if the specified map is empty. If the map is empty or null returns true.
     * This method is identical to {@link CollectionUtils#isNullOrEmpty(Collection)}
     * but is overloaded for maps.
     *
     * @param map
     * @return
     */
    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <E> E firstOrNull(final List<E> list) {
        // A null or empty list gives null.
        return getOrNull(list, 0);
    }

    /**
     * Returns given map if it is not null or empty otherwise {@code null} is returned.
     *
     * @param map
     * @param <C>
     * @return
     */
    public static <C extends Map<?, ?>> C nullIfEmptyMap(C map) {
        return isNullOrEmpty(map) ? null : map;
    }

    /**
     * Returns given collection if it is not null or empty otherwise {@code null} is returned.
     *
     * @param collection
     * @param <C>
     * @return
     */
    public static <C extends Collection<?>> C nullIfEmptyCollection(C collection) {
        return CollectionUtils.isNullOrEmpty(collection) ? null : collection;
    }

    public static <E> ArrayList<E> nullIfEmptyArrayList(Collection<E> collection) {
        // An ArrayList input is returned as the same instance, not a copy.
        return CollectionUtils.isNullOrEmpty(collection) ? null : Lists.toArrayList(collection);
    }
}
