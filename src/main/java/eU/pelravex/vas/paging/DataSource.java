/*
 * Paged data contract: reset state, load a PageResult from cached data, and save a page.
 */
package eu.pelravex.vas.paging;

public interface DataSource<Data> {
	void reset();
	PageResult<Data> load(Data cached);
	void save(Data page);
}
