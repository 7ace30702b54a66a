/*
 * Collector that flattens each gathered validation result into its individual items.
 */
package app.validation3;

import java.util.List;

/**
 * Agregat wyniku walidacji
 *
 */

public class ResultCollector extends Collector<ValidationResult> {

	@Override
	protected void collectItems(ValidationResult item, List<ResultItem> result) {
		result.addAll(item.getItems());
	}
}
