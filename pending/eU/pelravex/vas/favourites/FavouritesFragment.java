/*
 * Fragment screen where the user sets product parameters, which are then sent on as a favourite
 * request. onPrepare attaches a ProductResultHandler, and initialize looks that handler up to
 * build favouriteCallback, which writeParams uses. createParamAction hands the fragment itself to
 * FavouritesFactory as the ParamsWriter, so a submit from the controller comes back into
 * writeParams.
 */
package eu.pelravex.vas.favourites;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.favourites.ProductResultHandler;
import app.view2.ViewActions;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.impl.favourites.FavouriteActions;
import eu.pelravex.vas.impl.product.options.BaseParamsFragment;
import eu.pelravex.vas.amount.ParamItem;
import eu.pelravex.vas.param.ParamProduct;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import fragment.FragmentUnwrapper;

import app.dorrerex.ParamAction;
import app.dorrerex.ParamsWriter;

public class FavouritesFragment extends BaseParamsFragment<ParamProduct> implements ParamsWriter {

    /**
     * Null until initialize runs; writeParams calls it with no null check.
     */
    private ValueAction<? super ProductRequest> favouriteCallback;

  public static FavouritesFragment newInstance(ParamProduct item) {
    // Capacity 2 is only a size hint for the bundle that putItem fills.
    final Bundle args = new Bundle(2);
    BaseParamsFragment.putItem(item, args);
    FavouritesFragment result = new FavouritesFragment();
    result.setArguments(args);
    return result;
  }

  @Override
  public int getMessageId() {
    return MessageIds.favouritesMessage;
  }

  @Override
  public void writeParams(Map<String, Object> params, Long linkedId) {
    // The id comes from the fragment's own item, while linkedId comes from the caller; forceRenew
    // is always false here.
    favouriteCallback.execute(new ProductRequest(getParamItem().getId(), linkedId, params, false));
  }


  protected void openFavourites() {
    attachHandler(ProductResultHandler.class);
  }

  @Override
  protected void onPrepare(Bundle savedInstanceState) {
    super.onPrepare(savedInstanceState);
    openFavourites();
  }

  @Override
  protected int getLayoutId2() {
    return LayoutIds2.favouritesParamsLayout;
  }

  @Override
  protected void initialize(Bundle state){
    super.initialize(state);
    // findHandler's result is passed through FragmentUnwrapper before being cast to
    // ProductResultHandler.
    final ProductResultHandler handler = (ProductResultHandler) FragmentUnwrapper.unwrapFragment(findHandler(ProductResultHandler.class));
    favouriteCallback = FavouriteActions.createRequestManager(handler, getFragmentHost(), getContextData(), getRequestContext());
  }

  @Override
  protected ParamAction createParamAction() {
    Function0<ViewGroup> container = viewProvider(WidgetIds.paramsContainer);
    final ParamItem item = getParamItem();
    // getRequestContext() fills both the StateRegistry and the RequestContext parameters; the
    // item's linked id becomes the preselected variant, and ViewActions.emptyFiller() is the
    // variant callback.
    return FavouritesFactory.createController(item.getId(), item.getLinkedId(), getRequestContext(),
        this, getRequestContext(), getResultListener(), container,
        getContentOperationFactoryRef(), getContext(), getContextData(), ViewActions.emptyFiller());
  }

}
