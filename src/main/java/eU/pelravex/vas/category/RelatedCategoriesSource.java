package eu.pelravex.vas.category;

import java.util.List;
import java.util.Map;

/**
 * Source of related category lists, grouped by string key.
 */
public interface RelatedCategoriesSource {
	Map<String, List<String>> getRelatedCategories();
}
