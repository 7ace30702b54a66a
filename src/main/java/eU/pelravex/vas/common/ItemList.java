package eu.pelravex.vas.common;

import java.util.List;

/**
 * Provides access to list of items of the owner object.
 */
public interface ItemList<Item> {

	/**
	 * Returns the items belonging to the owner object.
	 */
	List<Item> getItems();

}
