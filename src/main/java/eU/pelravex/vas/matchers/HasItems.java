/*
 * Exposes a typed item list; itemsMapper and listItemsMapper in Mappers read it.
 */
package eu.pelravex.vas.matchers;

import java.util.List;

public interface HasItems<C> {
    List<C> getItems6();
}
