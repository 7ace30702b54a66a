/*
 * Product details screen without a cart. It shows a ProductDetailsFragment for the given product
 * id, builds product services from the component, and wraps the resulting consumer in a plain
 * BaseSubscriberHolder.
 */
package eu.pelravex.vas.impl.product.details;

import androidx.fragment.app.Fragment;

import app.product.BaseSubscriberHolder;
import app.product.SubscriberHolder;
import eu.pelravex.vas.impl.ScreenContext;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.ordering.ProductConsumer;
import eu.pelravex.vas.productdetails.ProductDetailsFragment;
import eu.pelravex.vas.purchase.ProductServices;

import app.product.BaseProductDetailsActivity;

public class StoreProductDetailsActivity
  extends BaseProductDetailsActivity
{
  @Override
  protected Fragment createProductDetailsFragment(long paramLong)
  {
    return ProductDetailsFragment.newInstance(paramLong);
  }
  
  @Override
  protected ProductConsumer<OrderProductContract> createProductDetailsPresenter(ScreenContext paramScreenContext, WindowActionFactory paramWindowActionFactory, ProductConsumer<OrderDocument> paramProductConsumer)
  {
    // Unlike the cart variant, this passes the component rather than the screen context. The same
    // order consumer fills both consumer slots, so no cart presenter is involved.
    return ProductServices.createFor(getComponent(), paramWindowActionFactory, paramProductConsumer, paramProductConsumer);
  }
  
  @Override
  protected SubscriberHolder createProductDetailsController(ProductConsumer<OrderProductContract> paramProductConsumer)
  {
    return new BaseSubscriberHolder(paramProductConsumer);
  }
}
