/*
 * Shows a category tree in a fragment, with the selected category id kept in the fragment
 * arguments. onCreateView finds the tree view and sets its expand and collapse icons. onViewReady
 * then builds the presenter and the adapter around that view and runs the first load. With an id,
 * loadCategories sends a tree request through the loader built in initialize, and the results
 * reach the adapter through showCategories. Without an id it gives the adapter an empty list
 * instead. onCategorySelected stores the new id and loads again.
 */
package eu.pelravex.vas.categories2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.resource.AttrIds;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.category.CategoryPresenter;
import app.category.NonEmptyCallback;
import app.category.TreeViewState;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.catalog.Category;
import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.categories.CategoryIdProvider;
import eu.pelravex.vas.categories.NavigatorProvider;
import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.impl.BaseDynamicFragment;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.util.ResourceUtils;

import treeview.TreeExpandListener;

import java.util.Collections;
import java.util.List;

/**
 * Fragment, który wyświetla drzewo kategorii wybranej przez użytkownika.
 *
 */
public class CategoriesTreeFragment extends BaseDynamicFragment implements CategoryClickListener, CategoryIdProvider {

    /**
     * Argument key for the selected category id, stored as a Serializable Long that may be null.
     */
    public static final String CATEGORY_ID = "CategoriesTreeFragment.CATEGORY_ID";

    private ValueAction<CategoryTreeParams> treeLoader;
    private NonEmptyCallback<CategoryList.Category> treeAdapter;
    private CategoryPresenter presenter;
    private CategoriesTreeView treeView;

    /**
     * Puts the id into a one-entry arguments bundle; a null id is stored as is and later makes
     * loadCategories show an empty tree.
     */
    public static CategoriesTreeFragment newInstance(Long categoryID) {
        CategoriesTreeFragment result = new CategoriesTreeFragment();
        Bundle arguments = new Bundle(1);
        arguments.putSerializable(CATEGORY_ID, categoryID);
        result.setArguments(arguments);
        return result;
    }

    /**
     * Creates the bundle when there are no arguments yet, so the put below has a target; it
     * overwrites any id set by newInstance.
     */
    private void setCategoryId(Long categoryId) {
        if (getArguments() == null) {
            setArguments(new Bundle(1));
        }
        getArguments().putSerializable(CATEGORY_ID, categoryId);
    }

    @Override
    public String getKey() {
        return FragmentScreen.CATEGORIES_TREE.getKey();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        super.onViewReady(savedInstanceState);
        View itemBackButton = getView().findViewById(WidgetIds.categoriesBack);
        NavigatorProvider navigatorProvider = getComponent(NavigatorProvider.class);
        // The presenter is built here and not in initialize because it needs treeView, which
        // onCreateView assigns.
        presenter = new CategoryPresenter(treeView, navigatorProvider.getNavigator(), this);
        TreeViewState viewState = new TreeViewState(itemBackButton, treeView);
        treeAdapter = new NonEmptyCallback<>(presenter, viewState);
        // The first load needs presenter for its storage and treeAdapter for the empty case, and
        // both are set just above.
        loadCategories();
    }

    @Override
    protected int getLayoutId2() {
        return LayoutIds2.fragmentCategoriesTree;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The loader's callback forwards every category list it receives to showCategories.
        treeLoader = CategoryTreeRequests.createTreeLoader(getRequestContext().getOperationProvider(),
                getRequestContext(), categories -> CategoriesTreeFragment.this.showCategories(categories));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // The cast assumes the categoriesTree widget in the layout is a CategoriesTreeView.
        treeView = (CategoriesTreeView) result.findViewById(WidgetIds.categoriesTree);
        // Both icons come from theme attributes, resolved by loadIcon through resolveAttribute.
        treeView.setExpandListener(new TreeExpandListener(loadIcon(AttrIds.treeExpandedIcon),
                loadIcon(AttrIds.treeCollapsedIcon), WidgetIds.expandIcon));
        return result;
    }

    @Override
    public void onCategorySelected(Category category) {
        // Replaces the stored id and reloads, so the tree is fetched for the chosen category.
        setCategoryId(category.getId());
        loadCategories();
    }

    private void showCategories(List<CategoryList.Category> data) {
        treeAdapter.execute(data);
    }

    private Drawable loadIcon(int resId) {
        return ResourceUtils.getDrawableById(getContext(), resolveAttribute(resId));
    }

    private Long getCategoryId2() {
        // Returns null when there are no arguments or no value under CATEGORY_ID.
        return getArguments() != null ? (Long) getArguments().getSerializable(CATEGORY_ID) : null;
    }

    private void loadCategories() {
        Long categoryId = getCategoryId2();
        if (categoryId == null) {
            // With no id, no request is sent and the adapter gets an empty list.
            treeAdapter.execute(Collections.emptyList());
        } else {
            // The presenter's storage is the navigator whose size sets the level limits; with size
            // 3 the query asks for 1 level down, 2 up and a limit of 3.
            CategoryTreeParams params = CategoryTreeDefaults.createDefaultParams(categoryId, presenter.getStorage());
            treeLoader.execute(params);
        }
    }

    @Override
    public Long getCategoryId() {
        return getCategoryId2();
    }
}
