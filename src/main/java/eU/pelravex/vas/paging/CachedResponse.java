/*
 * A keyed response that carries a command and exposes its data source, plus setters for its
 * timestamp and more-pages flag.
 */
package eu.pelravex.vas.paging;

import java.util.Calendar;

public interface CachedResponse<Data> extends HasCommand, Keyed {

	DataSource<Data> getSource();

	void setTimestamp(Calendar setTimestamp);

	void setHasMore(boolean fromTime);

}
