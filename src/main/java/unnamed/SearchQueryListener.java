package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * A list window that takes the queries of its search field.
 */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {

	/**
	 * @return true when the query was dealt with and the list need not be built again
	 */
	boolean handleSearchQuery(SearchQuery searchQuery) throws Exception;
}
