package app.category;

import java.util.List;

/**
 * View that displays category roots and reports taps to a selection listener.
 */
public interface CategoriesView {

    void showCategories(List<CategoryNode> categories);

    void setCategorySelectedListener(CategorySelectionListener listener);
}
