/*
 * Combines the product-list contract with cart observation over Cart; this is the type
 * ProductsWithCartScreen.providePresenter returns.
 */
package eu.pelravex.vas.impl.product.list;

import app.cart2.CartObservable;
import app.products.ProductsListContract;
import eu.pelravex.vas.impl.cart.Cart;

public abstract interface CartProductsView
  extends ProductsListContract, CartObservable<Cart>
{}
