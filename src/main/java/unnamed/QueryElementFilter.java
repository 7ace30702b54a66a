package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the arguments of a request that are of one type, in their order.
 */
public final class QueryElementFilter {

	private QueryElementFilter() {
	}

	public static <T> List<T> filterByType(QueryData queryData, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (queryData != null) {
			for (Object argument : queryData.getArguments()) {
				if (type.isInstance(argument)) {
					found.add(type.cast(argument));
				}
			}
		}
		return found;
	}
}
