/*
 * Builds the default product details screen, where the product is shown as one product row.
 * createViewCreatorFor asks ProductRowFactory for a row provider, wiring in the name action, the
 * subscriber from getDetailsProvider() and the selection handler. It then wraps the provider's
 * filler creator and layout id in a ProductItemViewCreator. By default, a selected amount sends
 * the item to the subscriber resolved from SubscriberHolder. Subclasses can replace the selection
 * handler and the details provider.
 */
package eu.pelravex.vas.productdetails;

import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import app.android.resource.LayoutIds2;
import app.product.DependencyProvider;
import app.product.SubscriberHolder;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.list.Document2;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.product.ProductViewBinder;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.product2.CartProduct.CartProductData;

import java.math.BigDecimal;

public class ProductDetailsFragment
    extends BaseProductDetailsListFragment {

  private void onItemAction(CartProductData item, Quantity qty, BigDecimal newPrice) {
    // Quantity and new price are ignored; only the item is passed to the subscriber.
    resolve(SubscriberHolder.class).getSubscriber().accept(item);
  }

  protected AmountListener<? super CartProductData> createSelectionHandler() {
    return (item, qty, newPrice) -> onItemAction(item, qty, newPrice);
  }

  protected ItemViewProvider<CartProductData> createItemProvider(ViewActionCreator<? super CartProductData, ? super View> itemAction,
      ProductConsumer<? super CartProductData> presenter, AmountListener<? super CartProductData> amountListener) {
    // The fragment itself is passed twice, as the cache provider and as the payment handler, along
    // with its context data and currency.
    return ProductRowFactory.createDefaultProvider(itemAction, this, getContextData(), this, presenter, amountListener, getContext(),
        getCurrency());
  }

  protected SubscriberHolder getDetailsProvider() {
    // Looks up the DependencyProvider that onCreateLoad registers.
    return resolve(DependencyProvider.class).getSubscriberHolder();
  }

  @Override
  protected void onCreateLoad(Bundle savedInstanceState) {
    super.onCreateLoad(savedInstanceState);
    register(DependencyProvider.class);
  }

  @Override
  protected int getLayoutId2() {
    return LayoutIds2.layoutS1;
  }

  @Override
  protected ViewCreatorAndFiller<CartProduct> createViewCreatorFor(ViewActionCreator<Named, View> namedViewAction) {
    // createSelectionHandler is a hook: the cart subclass returns its provider's observer instead
    // of the default handler.
    ItemViewProvider<CartProduct.CartProductData> rowCreator = createItemProvider(namedViewAction, getDetailsProvider().getSubscriber(),
        createSelectionHandler());

    return new ProductItemViewCreator(this, rowCreator.getFillerCreator(), rowCreator.getLayoutId());
  }

  public static ProductDetailsFragment newInstance(long id) {
    ProductDetailsFragment fragment = new ProductDetailsFragment();
    newArguments(fragment, id);
    return fragment;
  }

  private static class ProductItemViewCreator
      extends ProductViewBinder<CartProduct, CartProduct.CartProductData, Document2.Attachment> {

    private int layoutId;

    public ProductItemViewCreator(FragmentBase activity, ViewActionCreator<? super CartProductData, ? super View> fillerCreator,
        int layoutId) {
      // Dialog and product info factories come from the given fragment; the layout id is kept for
      // getLayoutId.
      super(fillerCreator, activity.getDialogFactory(), activity.getProductInfoFactory());
      this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId() {
      return layoutId;
    }

  }

}
