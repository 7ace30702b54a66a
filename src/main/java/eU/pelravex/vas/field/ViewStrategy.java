/*
 * Creates the field view for an item in a given field type with the given view id; a null result
 * is allowed, and CodeStrategyRegistry answers it with its default strategy.
 */
package eu.pelravex.vas.field;

import eu.pelravex.vas.fields.FieldType;

public interface ViewStrategy<Info> {
	FieldView<?> create(Info item, FieldType viewContext, int idx);
}
