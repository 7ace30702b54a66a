/*
 * Lays out a products list beside a categories tree and connects them through a category
 * navigator. The presenter factory comes from a subclass-made ProductsScreenBuilder. Its navigator
 * is kept so getNavigator can serve it to anything that asks through NavigatorProvider. The
 * fragment tags used here must match the ones ProductsScreenBuilder looks up when it forwards
 * category changes.
 */
package app.products2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.collect.Factory;
import holder.SelectionHolder;
import app.products.ProductsListController;

import eu.pelravex.vas.categories.CategoryNavigator;
import eu.pelravex.vas.categories.NavigatorProvider;
import eu.pelravex.vas.categories2.CategoriesTreeFragment;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;

import app.android.resource.WidgetIds;

public abstract class CategorizedProductsActivity extends BaseProductsListActivity implements NavigatorProvider {

    /**
     * Stays null until createListLoader has run, so getNavigator returns null before then.
     */
    private CategoryNavigator router;

    @Override
    protected AbstractProductsListFragment createSearchRequest() {
        return (AbstractProductsListFragment) findFragment("PRODUCTS_LIST_FRAGMENT");
    }

    @Override
    protected Factory<? extends ProductsListController, ? super AbstractProductsListFragment> createListLoader(
            SelectionHolder<Object, Long> idProvider) {
        ProductsScreenBuilder<? extends ProductsListController> builder = createPresenter(idProvider);
        Factory<? extends ProductsListController, AbstractProductsListFragment> presenter = builder.build();
        // This must come after build(), because the builder assigns its NavigatorHolder inside
        // build() and getNavigation() returns null before that.
        router = builder.getNavigation().getNavigator();
        return presenter;
    }

    protected abstract ProductsScreenBuilder<? extends ProductsListController> createPresenter(SelectionHolder<Object, Long> productsFetcher);

    @Override
    protected void setupFragments(FragmentTransaction ft) {
        super.setupFragments(ft);
        addFragments(ft);
    }

    protected void addFragments(FragmentTransaction ft) {
        // ProductsScreenBuilder.showProducts and createSearchRequest find this fragment by the
        // same tag, so renaming it in one place breaks the lookups.
        addFragment(ft, createProductsFragment(), "PRODUCTS_LIST_FRAGMENT");
        // The categories tree goes into its own container under the tag that
        // ProductsScreenBuilder.showCategories finds.
        ft.c(WidgetIds.categoriesContainer, createCategoriesFragment(), "CATEGORIES_TREE_FRAGMENT");
    }

    protected abstract AbstractProductsListFragment createProductsFragment();

    protected Fragment createCategoriesFragment() {
        // Seeds the tree with the intent's product id extra, which may be null when the intent has
        // none.
        return CategoriesTreeFragment.newInstance(getProductIdExtra());
    }

    public CategoryNavigator getNavigator() {
        return router;
    }
}
