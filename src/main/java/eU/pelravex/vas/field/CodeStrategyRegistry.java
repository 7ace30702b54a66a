/*
 * Picks a view strategy by the item's code through getStrategyOrDefault. When the chosen strategy
 * returns null, it asks the default strategy instead.
 */
package eu.pelravex.vas.field;

import app.collect.StrategyRegistry;
import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.matchers.HasCode;

public class CodeStrategyRegistry<Item extends HasCode> extends StrategyRegistry<String, ViewStrategy<? super Item>> implements ViewStrategy<Item> {
	public CodeStrategyRegistry(ViewStrategy<? super Item> defaultStrategy) {
		super(defaultStrategy);
	}

	@Override
	public FieldView<?> create(Item item, FieldType viewContext, int idx) {
		final FieldView<?> result = getStrategyOrDefault(item.getCode()).create(item, viewContext, idx);
		// If the chosen strategy was the default itself, the default is asked a second time with
		// the same arguments.
		if (result == null) {
			return getDefaultStrategy().create(item, viewContext, idx);
		}
		return result;
	}
}
