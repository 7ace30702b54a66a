/*
 * Supplies a ProductsListContract for a given ListInfo, on top of what ListDependenciesProvider
 * offers.
 */
package app.products;

import eu.pelravex.vas.list.ListDependenciesProvider;

import listing.ListInfo;

public interface ProductsListControllerFactory extends ListDependenciesProvider {
    ProductsListContract providePresenter(ListInfo listInfo);
}
