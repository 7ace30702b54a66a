package search;

import eu.pelravex.vas.categories.Category;

/**
 * The list screen that list dependencies report to (list.FilteredListFragment is one).
 */
public interface SearchRequest {
    void onCategoryChanged(Category category);

    boolean isSatisfied();
}
