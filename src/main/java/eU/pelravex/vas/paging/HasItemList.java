/*
 * Exposes an ItemList, the list of cached responses an object holds.
 */
package eu.pelravex.vas.paging;

public interface HasItemList {
	ItemList getItemList();
}
