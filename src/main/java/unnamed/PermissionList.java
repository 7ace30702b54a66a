package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe list helpers the marketplace calls under this name (declared nowhere in the tree;
 * written from the callers): a missing list reads as empty, copies are snapshots, wrapped lists
 * are read-only views.
 */
public final class PermissionList {

    private PermissionList() {
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }

    /** A snapshot of the items, so later changes to the source do not reach the caller. */
    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return items != null ? new ArrayList<T>(items) : new ArrayList<T>();
    }

    public static <K, V> Map<K, V> copy(Map<? extends K, ? extends V> map) {
        return map != null ? new HashMap<K, V>(map) : new HashMap<K, V>();
    }

    /** A read-only view of the list; a missing list gives an empty one. */
    public static <T> List<T> wrap(List<T> list) {
        return Collections.unmodifiableList(orEmpty(list));
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return items != null ? new ArrayList<T>(Arrays.asList(items)) : new ArrayList<T>();
    }

    public static <T> T first(List<T> list) {
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /** Same items in the same order; a missing list equals an empty one. */
    public static boolean equal(List<?> a, List<?> b) {
        return orEmpty(a).equals(orEmpty(b));
    }

    /** Same items regardless of order (each item counted as often as it occurs). */
    public static boolean sameItems(Collection<?> a, Collection<?> b) {
        List<Object> left = new ArrayList<Object>(a != null ? a : Collections.emptyList());
        List<Object> right = new ArrayList<Object>(b != null ? b : Collections.emptyList());
        if (left.size() != right.size()) {
            return false;
        }
        for (Object item : left) {
            if (!right.remove(item)) {
                return false;
            }
        }
        return true;
    }
}
