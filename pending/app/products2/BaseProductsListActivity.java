/*
 * Supplies the presenter factory for product list screens whose presenters are
 * ProductsListControllers. It builds a selection holder from the screen, asks the subclass for a
 * loader factory typed to AbstractProductsListFragment, and adapts that factory to the
 * ListScreenFragment type the base list activity expects. It also reads the product id, filter
 * parameters and category id that the launching intent carries.
 */
package app.products2;

import app.collect.Factory;
import app.products.ProductsListController;
import app.products.ProductsListControllerFactory;
import app.products.ProductsListDependencies;
import holder.SelectionHolder;
import listscreen.ListScreenExtras;
import listscreen.ListScreenFragment;

import eu.pelravex.vas.list.ListActivity;
import eu.pelravex.vas.order2.PlaceIdExtra;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;

import filters.FilterParams;
import filters.FiltersParamsIntentManipulator;

public abstract class BaseProductsListActivity extends ListActivity implements ProductsListControllerFactory {

    @SuppressWarnings("unchecked")
    @Override
    protected Factory<? extends ProductsListController, ? super ListScreenFragment> createPresenterFactory() {
        // The selection holder is created once here, so every presenter made by the returned
        // factory shares the same holder instance.
        final Factory<? extends ProductsListController, ? super AbstractProductsListFragment> factory = createListLoader(ProductsListDependencies.createSelectedHolder(getScreen()));
        return new Factory<ProductsListController, ListScreenFragment>() {
            @Override
            public ProductsListController create(ListScreenFragment fragment) {
                // The adapter narrows the fragment type at run time. Passing any other
                // ListScreenFragment fails fast with IllegalArgumentException instead of a later
                // ClassCastException.
                if (!(fragment instanceof AbstractProductsListFragment)) {
                    throw new IllegalArgumentException("fragment must be BaseProductsListFragment");
                }
                return factory.create((AbstractProductsListFragment) fragment);
            }
        };
    }

    @Override
    protected abstract AbstractProductsListFragment createSearchRequest();

    protected abstract Factory<? extends ProductsListController, ? super AbstractProductsListFragment> createListLoader(
            SelectionHolder<Object, Long> idProvider);

    protected Long getProductIdExtra() {
        return ListScreenExtras.getProductId(getIntent());
    }

    protected FilterParams getFilterExtra() {
        return FiltersParamsIntentManipulator.getFiltersParams(getIntent());
    }

    protected Long getCategoryIdExtra() {
        return PlaceIdExtra.fromIntent(getIntent());
    }

    @Override
    public ProductsListController providePresenter(ListScreenFragment fragment) {
        // The cast assumes the presenter came from the factory built in createPresenterFactory, so
        // it narrows without a type check.
        return (ProductsListController) super.providePresenter(fragment);
    }

}
