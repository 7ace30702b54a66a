/*
 * Adds cart state to the product details screen: while started, the fragment observes the cart and
 * attaches the matching cart entry to the loaded product. The cart and the product can arrive in
 * either order. onProductLoaded binds the entry if a cart is already known, and onChanged binds it
 * and re-runs the details view if the product and view creator already exist. Selection and
 * subscriber lookups go through CartDependencyProvider instead of the parent's provider.
 */
package eu.pelravex.vas.productdetails;

import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import app.cart2.CartObserver;
import app.product.CartDependencyProvider;
import app.product.CartSubscriber;
import eu.pelravex.vas.impl.cart.Cart;
import eu.pelravex.vas.impl.cart.CartEntryList;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.product2.CartProduct.CartProductData;

public class CartProductDetailsFragment
    extends ProductDetailsFragment
    implements CartObserver<Cart> {

  private ViewCreatorAndFiller<CartProduct> viewCreator;
  private Cart cart;

  public static CartProductDetailsFragment newInstance3(long id) {
    CartProductDetailsFragment fragment = new CartProductDetailsFragment();
    newArguments(fragment, id);
    return fragment;
  }

  private void bindCartItem(CartProduct product) {
    // Looks the entry up by the product's id and stores whatever comes back on the product data.
    CartEntryList.CartEntry item = cart.findEntryByProductId(product.getData().getId());
    product.getData().setCartEntry(item);
  }

  @Override
  protected AmountListener<? super CartProductData> createSelectionHandler() {
    return getDetailsProvider().getObserver();
  }

  @Override
  protected CartSubscriber getDetailsProvider() {
    return resolve(CartDependencyProvider.class).getSubscriberHolder();
  }

  @Override
  public void onChanged(Cart model) {
    cart = model;

    // viewCreator stays null until createViewCreatorFor runs, and the product until it is loaded;
    // either gap skips the refresh, though the cart is still kept.
    if (viewCreator != null) {
      CartProduct cartProduct = getProduct();
      if (cartProduct != null) {
        bindCartItem(cartProduct);
        viewCreator.execute(cartProduct);
      }
    }
  }

  @Override
  protected void onCreateLoad(Bundle savedInstanceState) {
    super.onCreateLoad(savedInstanceState);

    // Registered in addition to the DependencyProvider that the parent registers in its own
    // onCreateLoad.
    register(CartDependencyProvider.class);
  }

  @Override
  protected void onProductLoaded(CartProduct product) {
    if (cart != null) {
      bindCartItem(product);
    }

    super.onProductLoaded(product);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with the removal in onStop, so the fragment receives cart changes only while started.
    getDetailsProvider().getObserverRegistry().add(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    getDetailsProvider().getObserverRegistry().remove(this);
  }

  @Override
  protected ViewCreatorAndFiller<CartProduct> createViewCreatorFor(ViewActionCreator<Named, View> namedViewAction) {
    // Kept so onChanged can re-run it on the product after a cart change.
    viewCreator = super.createViewCreatorFor(namedViewAction);
    return viewCreator;
  }

}
