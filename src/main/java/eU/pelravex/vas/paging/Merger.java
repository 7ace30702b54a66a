/*
 * Combines cached data with newly downloaded data into a single result.
 */
package eu.pelravex.vas.paging;

public interface Merger<Data> {
	Data merge(Data cached, Data downloaded);
}
