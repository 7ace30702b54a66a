/*
 * Product details screen that adds a shopping cart. createProductDetailsPresenter builds a
 * CartPresenter from the component's actions provider, lifecycle bus and cart store, and passes it
 * into the product services. createProductDetailsController reuses that presenter for the
 * DefaultCartSubscriber, and initActivity shows and binds the cart once the base setup is done.
 * cartManager is assigned only in the presenter step, so the controller and the cart binding
 * depend on that step having run first.
 */
package eu.pelravex.vas.impl.product.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.product.CartDependencyProvider;
import app.product.CartSubscriber;
import app.product.DefaultCartSubscriber;
import app.product.SubscriberHolder;
import eu.pelravex.vas.cart.CartFragmentSupport;
import eu.pelravex.vas.cart.CartPresenter;
import eu.pelravex.vas.impl.ScreenContext;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.ordering.ProductConsumer;
import eu.pelravex.vas.productdetails.CartProductDetailsFragment;
import eu.pelravex.vas.purchase.ProductServices;

import app.product.BaseProductDetailsActivity;

public class ProductDetailsWithCartActivity
  extends BaseProductDetailsActivity
  implements CartDependencyProvider
{
  private CartPresenter cartManager;
  
  /**
   * Narrows the base holder's type; the cast fails unless the base holder really is a
   * CartSubscriber.
   */
  @Override
  public CartSubscriber getSubscriberHolder()
  {
    return (CartSubscriber)super.getSubscriberHolder();
  }
  
  @Override
  protected Fragment createProductDetailsFragment(long paramLong)
  {
    return CartProductDetailsFragment.newInstance(paramLong);
  }
  
  @Override
  protected ProductConsumer<OrderProductContract> createProductDetailsPresenter(ScreenContext paramScreenContext, WindowActionFactory paramWindowActionFactory, ProductConsumer<OrderDocument> paramProductConsumer)
  {
    cartManager = new CartPresenter(getComponent().getDynamicActionsHolder().getActionsProvider(), getComponent().getLifecycleBus(), getComponent().getModule().getCartStore());
    // The CartPresenter goes in the last argument slot, where StoreProductDetailsActivity passes
    // the order consumer instead.
    return ProductServices.createFor(paramScreenContext, paramWindowActionFactory, paramProductConsumer, cartManager);
  }
  
  @Override
  protected SubscriberHolder createProductDetailsController(ProductConsumer<OrderProductContract> paramProductConsumer)
  {
    return new DefaultCartSubscriber(paramProductConsumer, cartManager.getObserverRegistry(), cartManager);
  }
  
  protected void bindCartEvents()
  {
    CartFragmentSupport.showCart(this, cartManager);
    CartFragmentSupport.bindCart(cartManager, this);
  }
  
  @Override
  protected void initActivity(Bundle paramBundle)
  {
    super.initActivity(paramBundle);
    bindCartEvents();
  }
}
