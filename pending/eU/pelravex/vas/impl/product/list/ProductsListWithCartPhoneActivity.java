/*
 * Phone product list with a shopping cart. createPresenter builds one CartPresenter from the
 * component's actions provider, lifecycle bus and cart store, stores it in cartManager, and passes
 * it to buildCartListController. That method's anonymous builder uses the presenter as an
 * order-source consumer and in the CartProductsListPresenter it creates. After the base setup,
 * initActivity shows and binds the cart with the same presenter, so it relies on createPresenter
 * having set cartManager. providePresenter narrows the base result to CartProductsListPresenter to
 * match ProductsWithCartScreen.
 */
package eu.pelravex.vas.impl.product.list;

import android.os.Bundle;

import resources.LayoutIds;
import app.products.ProductsListController;
import app.products.ProductsListDependencies;
import app.products2.CategorizedProductsActivity;
import app.products2.ProductsScreenBuilder;
import app.products2.ViewGroupProductsScreenBuilder;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.cart.CartFragmentSupport;
import eu.pelravex.vas.cart.CartPresenter;
import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.ordering.ProductConsumer;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;
import eu.pelravex.vas.productlist2.CartProductsListFragment;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.common.SortedLongList;
import filters.CancelListener;
import functions.IdProvider;
import views.ProductsListView;
import common.LabelValue;
import ui.product.LongListener;
import ui.product.ValueConsumer;

import eu.pelravex.vas.impl.NavigationRouter;

public class ProductsListWithCartPhoneActivity
  extends CategorizedProductsActivity
  implements ProductsWithCartScreen
{
  private CartPresenter cartManager;
  
  @Override
  protected AbstractProductsListFragment createProductsFragment()
  {
    return CartProductsListFragment.newInstance(getCategoryIdExtra(), getProductIdExtra(), getFilterExtra());
  }
  
  @Override
  protected ProductsScreenBuilder<? extends ProductsListController> createPresenter(IdProvider<Object, Long> paramIdProvider)
  {
    // Each call replaces any earlier presenter in cartManager; the builder's createParent and
    // initActivity both read this field.
    cartManager = new CartPresenter(getComponent().getDynamicActionsHolder().getActionsProvider(), getComponent().getLifecycleBus(), getComponent().getModule().getCartStore());
    return buildCartListController(cartManager, paramIdProvider);
  }
  
  /**
   * Takes the presenter explicitly; it is captured as a final parameter for use in
   * createErrorFilter.
   */
  protected ProductsScreenBuilder<? extends ProductsListController> buildCartListController(final CartPresenter paramCartPresenter, IdProvider<Object, Long> paramIdProvider)
  {
    return new ViewGroupProductsScreenBuilder<CartProductsListPresenter>(this, paramIdProvider, Boolean.valueOf(true))
    {
      @Override
      protected ProductConsumer<? super OrderProductContract> createErrorFilter()
      {
        ProductConsumer<OrderDocument> localProductConsumer = ProductServices.createOrderConsumer(ProductsListWithCartPhoneActivity.this.getComponent().getSourceProvider(), ProductsListWithCartPhoneActivity.this.getComponent().getOrderStore());
        // Here the CartPresenter fills the first consumer slot of createOrderSource, with the
        // newly built order consumer as the second. The store-only variant uses the order consumer
        // for both slots.
        return ProductsListDependencies.createOrderSource(ProductsListWithCartPhoneActivity.this.getComponent(), ProductsListWithCartPhoneActivity.this.getComponent().getSourceProvider(), paramCartPresenter, localProductConsumer);
      }
      
      @Override
      protected CartProductsListPresenter createParent(NavigationRouter paramAnonymousNavigationRouter, LongListener paramAnonymousLongListener, CategoryClickListener paramAnonymousCategoryClickListener, AbstractProductsListFragment paramAnonymousAbstractProductsListFragment, IdProvider<Object, Long> paramAnonymousIdProvider, ValueConsumer<? super CartProductItem> paramAnonymousValueConsumer, ProductConsumer<? super OrderProductContract> paramAnonymousProductConsumer, EventChannel<SortedLongList> paramAnonymousEventChannel, CancelListener paramAnonymousCancelListener, NavigatorHolder paramAnonymousNavigatorHolder, EventPropagator<LabelValue<ProductsListInfo, Long>> paramAnonymousEventPropagator)
      {
        // This hook reads the cartManager field, while createErrorFilter uses the captured
        // parameter; the two agree only while the field still holds the presenter that was passed
        // in. The argument order also differs from createListScreen: cartManager follows the
        // fragment, and the event channel comes before the product consumer.
        return ProductsListDependencies.createProductsListScreen(ProductsListWithCartPhoneActivity.this, paramAnonymousLongListener, paramAnonymousCategoryClickListener, paramAnonymousAbstractProductsListFragment, cartManager, paramAnonymousIdProvider, paramAnonymousValueConsumer, paramAnonymousEventChannel, paramAnonymousProductConsumer, paramAnonymousCancelListener, paramAnonymousNavigatorHolder, paramAnonymousEventPropagator);
      }
    };
  }
  
  /**
   * The cast fails unless the base returns a CartProductsListPresenter, which is the type the
   * builder's createParent creates.
   */
  @Override
  public CartProductsListPresenter providePresenter(ProductsListView paramProductsListView)
  {
    return (CartProductsListPresenter)super.providePresenter(paramProductsListView);
  }
  
  @Override
  protected void initActivity(Bundle paramBundle)
  {
    super.initActivity(paramBundle);
    CartFragmentSupport.showCart(this, cartManager);
    CartFragmentSupport.bindCart(cartManager, this);
  }
  
  @Override
  protected int getLayoutResId()
  {
    return LayoutIds.productsList;
  }
}
