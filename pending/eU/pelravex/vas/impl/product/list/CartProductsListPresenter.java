/*
 * Product list controller that also exposes the cart's observer registry, so it can serve as the
 * CartProductsView for screens with a cart. The constructor forwards every argument except the
 * CartPresenter to ProductsListController, inserting Predicates.NEVER_ACTIVE as the sixth
 * argument. It keeps the CartPresenter for getObserverRegistry.
 */
package eu.pelravex.vas.impl.product.list;

import app.cart2.CartObserverRegistry;
import app.filters.EnabledCheck;
import app.filters.ItemSource;
import app.products.ProductsListController;

import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.cart.CartPresenter;
import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.impl.cart.Cart;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.common.SortedLongList;
import filters.CancelListener;
import functions.Predicates;
import views.ProductsListView;
import common.LabelValue;
import ui.product.LongListener;

public class CartProductsListPresenter
  extends ProductsListController
  implements CartProductsView
{
  private CartPresenter cartManager;
  
  public CartProductsListPresenter(LongListener paramLongListener, CategoryClickListener paramCategoryClickListener, ItemSource<? super CartProductItem> paramItemSource1, ItemSource<? super CartProductItem> paramItemSource2, EventSource<SortedLongList> paramEventSource, ProductsListView paramProductsListView, CartPresenter paramCartPresenter, CancelListener paramCancelListener, EnabledCheck paramEnabledCheck, EventPropagator<? super LabelValue<ProductsListInfo, Long>> paramEventPropagator)
  {
    // NEVER_ACTIVE fills the one base parameter that callers of this constructor do not supply;
    // the two item sources keep their order.
    super(paramLongListener, paramCategoryClickListener, paramItemSource1, paramItemSource2, paramEventSource, Predicates.NEVER_ACTIVE, paramProductsListView, paramCancelListener, paramEnabledCheck, paramEventPropagator);
    cartManager = paramCartPresenter;
  }
  
  /**
   * Delegates on each call, so callers always reach the registry of the CartPresenter passed to
   * the constructor.
   */
  @Override
  public CartObserverRegistry<Cart> getObserverRegistry()
  {
    return cartManager.getObserverRegistry();
  }
}
