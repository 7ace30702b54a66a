/*
 * Supplies the details view creator for list-style product details: it builds a named-view action
 * and hands it to the subclass hook createViewCreatorFor. The action is a TaggedViewActionCreator
 * that pairs the name view id with the view supplied for getMessageViewId() and the name creator
 * from ViewFactories.
 */
package eu.pelravex.vas.productdetails;

import app.view2.TaggedViewActionCreator;
import app.view.factories.ViewFactories;

import android.view.View;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.product2.CartProduct;

public abstract class BaseProductDetailsListFragment
    extends BaseProductDetailsFragment {

  @Override
  protected ViewCreatorAndFiller<CartProduct> createViewCreator() {
    return createViewCreatorFor(createNamedViewAction());
  }

  protected ViewActionCreator<Named, View> createNamedViewAction() {
    ViewActionCreator nameCreator = ViewFactories.createNameCreator();
    return new TaggedViewActionCreator<>(ViewFactories.nameViewId, supplierFor(getMessageViewId()), nameCreator);
  }

  protected abstract ViewCreatorAndFiller<CartProduct> createViewCreatorFor(ViewActionCreator<Named, View> namedViewAction);

}
