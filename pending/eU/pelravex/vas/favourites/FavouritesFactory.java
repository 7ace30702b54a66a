/*
 * Builds the parameter controller for one product screen. A currency spinner field holds the
 * chosen variant and is created first, because it is both the linked-id source given to the
 * submitter and one of the two listeners told about the loaded product structure. createInteractor
 * wraps a query that loads that structure into a ParamsSubmitter together with the writer.
 * ViewAndExecuteAction then ties the submitter, the view binder, the selection holder and the
 * Android context together.
 */
package eu.pelravex.vas.favourites;

import app.view2.ModelViewBinder;

import android.content.Context;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import currency.Currencies;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.paramui.ParamsControllers;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.Variant;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeListener;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import kotlin.jvm.functions.Function0;

import app.dorrerex.ActionListenerAdapter;
import app.dorrerex.CurrencySpinnerField;
import app.dorrerex.ParamAction;
import app.dorrerex.ParamsSubmitter;
import app.dorrerex.ParamsWriter;
import app.dorrerex.ViewAndExecuteAction;

import operation.binding.OperationProvider;
import results.ResultListener;

final class FavouritesFactory {

  /**
   * Builds the submit action: a query action that loads the product structure, handed to
   * ParamsSubmitter with the selection source, the writer and an empty callback.
   */
  private static ParamAction createInteractor(long productId, RequestContext context,
                                              ResultListener<? super ProductStructure> resultListener, ParamsWriter writer,
                                              HasLinkedId selected, OperationProvider<ServiceOperation, ItemCollectionHolder> operationProvider){
    // ProductParamsModel::new is the request factory here; its long constructor turns the product
    // id into a FavouriteParamsQuery. The operation is bound through the error handling of the
    // request context, and results reach the wrapped listener.
    VoidAction queryAction = ParamsControllers.createQueryAction(productId, context.getErrors()
        .bind(operationProvider.provide(ProductResult.class), ActionAdapters.wrapValue(resultListener), ProductParamsModel::new));
    return new ParamsSubmitter(selected, writer, FavouritesFactory::noOp, queryAction);
  }

  public static ParamAction createController(long productId, Long preselectedVariant,
                                      StateRegistry stateProvider, ParamsWriter writer,
                                      RequestContext requestContext,
                                      ResultListener<? super ProductStructure> resultListener,
                                      Function0<ViewGroup> container, OperationProvider<ServiceOperation, ItemCollectionHolder> operationProvider,
                                      Context context, ContextData contextData,
                                      ValueAction<? super Variant> variantAction){

    // The holder is created through the state registry and starts from preselectedVariant, which
    // may be null; its currency comes from contextData.
    final CurrencySpinnerField selectedHolder = ParamsControllers.createSelectionHolder(stateProvider, preselectedVariant, Currencies.getCurrency(contextData));
    final ModelViewBinder dataBinder = ParamsControllers.createBinder(container);
    // CompositeListener sends each loaded structure to the selection holder as well as to the
    // caller's listener.
    final ParamAction submitAction = createInteractor(productId, requestContext, CompositeListener.of(ActionAdapters.fromExecutable(selectedHolder), resultListener),
        writer, selectedHolder, operationProvider);

    // submitAction fills both action slots of ViewAndExecuteAction.
    final ViewAndExecuteAction action =  new ViewAndExecuteAction(submitAction, submitAction, dataBinder, selectedHolder, context);
    // The variant callback is attached last, through an adapter that forwards to variantAction.
    selectedHolder.setListener(new ActionListenerAdapter<>(variantAction));
    return action;
  }

  // Empty callback handed to the submitter.
  private static void noOp() {
  }

}
