package app.category;

/**
 * Callback for a category node chosen in the tree.
 */
public interface CategorySelectionListener {

    void onCategorySelected(CategoryNode node);
}
