/*
 * Phone product list without a cart. It shows a PlainProductsListFragment built from the category,
 * product and filter extras, uses the productsList layout, and builds its controller through an
 * anonymous ViewGroupProductsScreenBuilder. The builder's error filter is an order source backed
 * by an order consumer over the component's source provider and order store. Its parent controller
 * comes from ProductsListDependencies.createListScreen, built from the arguments the builder
 * supplies.
 */
package eu.pelravex.vas.impl.product.list;

import resources.LayoutIds;
import app.products.ProductsListController;
import app.products.ProductsListDependencies;
import app.products2.CategorizedProductsActivity;
import app.products2.ProductsScreenBuilder;
import app.products2.ViewGroupProductsScreenBuilder;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.ordering.ProductConsumer;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;
import eu.pelravex.vas.productlist2.PlainProductsListFragment;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.common.SortedLongList;
import filters.CancelListener;
import functions.IdProvider;
import common.LabelValue;
import ui.product.LongListener;
import ui.product.ValueConsumer;

import eu.pelravex.vas.impl.NavigationRouter;

public class ProductsListStorePhoneActivity
  extends CategorizedProductsActivity
{
  @Override
  protected AbstractProductsListFragment createProductsFragment()
  {
    return PlainProductsListFragment.newInstance(getCategoryIdExtra(), getProductIdExtra(), getFilterExtra());
  }
  
  @Override
  protected ProductsScreenBuilder<? extends ProductsListController> createPresenter(final IdProvider<Object, Long> paramIdProvider)
  {
    // The Boolean true is passed to the builder as given. Each hook below reaches the activity's
    // component through the outer-instance reference, so the builder is tied to this activity.
    return new ViewGroupProductsScreenBuilder<ProductsListController>(this, paramIdProvider, Boolean.valueOf(true))
    {
      @Override
      protected ProductConsumer<? super OrderProductContract> createErrorFilter()
      {
        // A new order consumer is built each time this hook runs, and the same instance fills both
        // consumer slots of createOrderSource. The cart variant puts its CartPresenter in the
        // first slot instead.
        ProductConsumer<OrderDocument> localProductConsumer = ProductServices.createOrderConsumer(ProductsListStorePhoneActivity.this.getComponent().getSourceProvider(), ProductsListStorePhoneActivity.this.getComponent().getOrderStore());
        return ProductsListDependencies.createOrderSource(ProductsListStorePhoneActivity.this.getComponent(), ProductsListStorePhoneActivity.this.getComponent().getSourceProvider(), localProductConsumer, localProductConsumer);
      }
      
      // Builds the controller from the activity itself, followed by the listener, category click
      // listener, fragment, id provider, value consumer, product consumer, event channel, cancel
      // listener, navigator holder and propagator, in that order.
      @Override
      protected ProductsListController createParent(NavigationRouter paramAnonymousNavigationRouter, LongListener paramAnonymousLongListener, CategoryClickListener paramAnonymousCategoryClickListener, AbstractProductsListFragment paramAnonymousAbstractProductsListFragment, IdProvider<Object, Long> paramAnonymousIdProvider, ValueConsumer<? super CartProductItem> paramAnonymousValueConsumer, ProductConsumer<? super OrderProductContract> paramAnonymousProductConsumer, EventChannel<SortedLongList> paramAnonymousEventChannel, CancelListener paramAnonymousCancelListener, NavigatorHolder paramAnonymousNavigatorHolder, EventPropagator<LabelValue<ProductsListInfo, Long>> paramAnonymousEventPropagator)
      {
        return ProductsListDependencies.createListScreen(ProductsListStorePhoneActivity.this, paramAnonymousLongListener, paramAnonymousCategoryClickListener, paramAnonymousAbstractProductsListFragment, paramAnonymousIdProvider, paramAnonymousValueConsumer, paramAnonymousProductConsumer, paramAnonymousEventChannel, paramAnonymousCancelListener, paramAnonymousNavigatorHolder, paramAnonymousEventPropagator);
      }
    };
  }
  
  @Override
  protected int getLayoutResId()
  {
    return LayoutIds.productsList;
  }
}
