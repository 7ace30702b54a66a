/*
 * Converts a category entry into a CategoryFilter. The filter carries the context's current
 * parameter, the entry id boxed as a Long and the entry name, and the last two arguments are left
 * null.
 */
package eu.pelravex.vas.list;

import app.collect.Converter;

import eu.pelravex.vas.categories.CategoryFilter;
import eu.pelravex.vas.categories.ShowFilterSettings;
import eu.pelravex.vas.context.ParamSource;

public class CategoryInfoMapper implements Converter<CategoryGroup.CategoryInfo, ShowFilterSettings> {

	private final ParamSource context;

	public CategoryInfoMapper(ParamSource context) {
		this.context = context;
	}

	@Override
	public ShowFilterSettings convert(CategoryGroup.CategoryInfo item) {
		return new CategoryFilter(context.getParam(), Long.valueOf(item.getId()), item.getName(), null, null);
	}
}
