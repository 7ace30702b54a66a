package collections;

import java.util.HashSet;
import java.util.Set;

/**
 * Copies of collections, so a saved snapshot does not change with the collection it was taken from.
 */
public final class SafeCollections {
    private SafeCollections() {
    }

    public static <T> Set<T> copyOf(Set<? extends T> items) {
        return new HashSet<>(items);
    }
}
