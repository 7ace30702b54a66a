/*
 * Collector of single result items: each item goes into the result list as it is.
 */
package app.validation3;

import java.util.List;

/**
 * Agregat akcji walidacji
 *
 */

public class ActionCollector extends Collector<ResultItem> {

	@Override
	protected void collectItems(ResultItem item, List<ResultItem> result) {
		result.add(item);
	}
}
