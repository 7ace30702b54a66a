/*
 * Controller factory for cart screens whose providePresenter returns a CartProductsView, so
 * callers can also reach the cart observer registry.
 */
package eu.pelravex.vas.impl.product.list;

import app.products.ProductsListControllerFactory;
import views.ProductsListView;

public abstract interface ProductsWithCartScreen
  extends ProductsListControllerFactory
{
  public abstract CartProductsView providePresenter(ProductsListView paramProductsListView);
}
