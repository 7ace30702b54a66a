/*
 * Supplies a list of CachedResponse items, each keyed and carrying a command.
 */
package eu.pelravex.vas.paging;

import java.util.List;

public interface ItemList {
	List<? extends CachedResponse<?>> getItems();
}
