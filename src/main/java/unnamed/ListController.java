package unnamed;

import java.util.List;

/**
 * The rows a list window shows, narrowed by the current search query (null for none).
 */
public interface ListController extends Reloadable {

	List<?> getItems();

	void setSearchQuery(SearchQuery query);
}
