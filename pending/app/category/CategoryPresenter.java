/*
 * Turns category data into a tree of CategoryNode objects for the categories view, and turns a tap
 * on a node into navigation in the category storage. accept builds the tree: the node whose id
 * matches the session's category is marked current, and every node on its path is marked to open.
 * onCategorySelected, called back by the view, gives the navigator the chosen node's ancestor path
 * and then pushes the node itself.
 */
package app.category;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryIdProvider;
import eu.pelravex.vas.categories.CategoryNavigator;

import common.FragmentUnwrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryPresenter implements CategorySelectionListener, ItemsConsumer<CategoryData> {

    private final CategoryNavigator categoryStorage;
    private CategoriesView view;
    private CategoryIdProvider session;

    public CategoryPresenter(CategoriesView view, CategoryNavigator categoryStorage, CategoryIdProvider session) {
        this.view = view;
        this.categoryStorage = categoryStorage;
        this.session = session;
        // Registers itself on the view in the constructor, so selection callbacks can arrive as
        // soon as the presenter exists.
        view.setCategorySelectedListener(this);
    }

    private CategoryNode buildNode(CategoryData data, final CategoryNode parent) {
        Long categoryId = null;
        if (data.getId() != null) {
            categoryId = data.getId();
        }
        String name = data.getName();
        // A non-zero count is shown after the name, so "Books" with count 12 becomes "Books (12)";
        // a null or zero count leaves the name as it is.
        if (data.getCount() != null && data.getCount() != 0) {
            name = name.concat(" (" + data.getCount() + ")");
        }

        final List<CategoryNode> subNodes = new ArrayList<>();
        // The node is made before its children so that they can take it as their parent; subNodes
        // is filled afterwards through the same list reference.
        CategoryNode node = new CategoryNode(categoryId, name, false, data.getLabel4(), subNodes, parent);
        if (idsEqual(session.getCategoryId(), categoryId)) {
            node.setCurrent(true);
            // setNotCollapsed(true) also marks every ancestor, so the whole path from the root
            // down to the current node opens.
            node.setNotCollapsed(true);
        }

        for (CategoryData category : data.getSubCategories()) {
            CategoryNode subNode = buildNode(category, node);
            subNodes.add(subNode);

            if (subNode.isCurrent()) {
                node.setNotCollapsed(true);
            }
        }
        return node;
    }

    private boolean idsEqual(Long id1, Long id2) {
        return FragmentUnwrapper.equal(id1, id2);
    }

    private void applySelection(CategoryNode category) {
        List<Category> navigation = new ArrayList<>();
        Category current = toStorageModel(category);
        // Ancestors are collected nearest first. For C under B under A the list is [B, A], which
        // is reversed to root-first [A, B] before it goes to replaceFrom, and C is pushed after
        // it.
        for (CategoryNode parent = category.getParent(); parent != null; parent = parent.getParent()) {
            navigation.add(toStorageModel(parent));
        }
        Collections.reverse(navigation);
        categoryStorage.replaceFrom(categoryStorage.size(), navigation);
        categoryStorage.push(current);
    }

    private Category toStorageModel(CategoryNode node) {
        return new Category(node.getId(), node.getName(), node.getLabel4());
    }

    @Override
    public void onCategorySelected(CategoryNode category) {
        // Tapping the category that is already current does nothing.
        if (!idsEqual(session.getCategoryId(), category.getId())) {
            applySelection(category);
        }
    }

    @Override
    public void accept(List<? extends CategoryData> categories) {
        if (view != null) {
            List<CategoryNode> nodes = new ArrayList<CategoryNode>(categories.size());
            for (CategoryData category : categories) {
                nodes.add(buildNode(category, null));
            }
            view.showCategories(nodes);
        }
    }

    public CategoryNavigator getStorage() {
        return categoryStorage;
    }
}
