/*
 * Holds Request2 items, giving read access to them and appending one request.
 */
package eu.pelravex.vas.paging;

import java.util.List;

public interface ItemHolder {
	List<? extends Request2<?>> getItems();

	void addItem(Request2<?> request);
}
