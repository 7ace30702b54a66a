package app.category;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.matchers.HasLabel;

import java.util.List;

/**
 * Source data for one category: id, count and nested sub-categories, plus a name and a label.
 */
public interface CategoryData extends Named, HasLabel {

    Long getId();

    List<? extends CategoryData> getSubCategories();

    Integer getCount();
}
