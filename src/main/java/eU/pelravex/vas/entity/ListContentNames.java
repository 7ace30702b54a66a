/*
 * Holds five screen names from ScreenType2 that count as list contents, returned as one collection
 * by getNames.
 */
package eu.pelravex.vas.entity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Names of the list contents
 *
 */
public final class ListContentNames {

    /**
     * Built once at class load and wrapped as unmodifiable, so getNames always returns the same
     * list and callers cannot change it.
     */
    private static final List<String> names = Collections
        .unmodifiableList(Arrays.asList(ScreenType2.ARTICLES_LIST_CONTENT.getName(),
            ScreenType2.OrdersListContent.getName(),
            ScreenType2.ProductsListContent.getName(),
            ScreenType2.PlacesListContent.getName(),
            ScreenType2.SUGGESTED_ITEMS.getName()));

    /**
     * @return list of predefined lists names
     */
    public static Collection<String> getNames() {
        return names;
    }

}
