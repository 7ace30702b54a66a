package unnamed;

import java.util.List;

/**
 * Holds a list of items (areas and countries lists, dynamic-form groups).
 */
public interface ItemsHolder<T> {
    List<T> getItems();
}
