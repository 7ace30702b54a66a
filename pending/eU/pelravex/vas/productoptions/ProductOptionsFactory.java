/*
 * Wires the product-options screen together. createPresenter builds the quantity view creator, the
 * amount section, a properties label, a currency spinner field and a data source. It then returns
 * a presenter together with the amount section, which serves as the option selection listener.
 * Product structure arrives either from a service request or, when the metadata has no flags, as a
 * local structure with one variant. Both the spinner field and the caller's listener receive it.
 * Choosing a variant in the spinner drives the caller's option action, the amount section and the
 * properties label together.
 */
package eu.pelravex.vas.productoptions;

import operation.binding.OperationProvider;
import operation.binding.ResultListener;

import app.android.resource.WidgetIds;
import app.dorrerex.ActionListenerAdapter;
import app.dorrerex.CurrencySpinnerField;
import app.dorrerex.OptionSelectionListener;
import app.dorrerex.ParamAction;
import app.dorrerex.QuantityParamsAction;
import app.dorrerex.QuantityParamsSink;
import app.dorrerex.ViewAndExecuteAction;
import app.dorrerex.ViewCreateAction;
import app.view2.ModelViewBinder;
import app.view2.SectionViewAdder;
import app.view2.StringResources;
import app.view2.ViewActions;
import app.view2.ViewProviders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.amount.AmountHolder;
import eu.pelravex.vas.amount.FlagUtils;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.Toggleable;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.order2.QuantityExceedListener;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.ProductStructureResult;
import eu.pelravex.vas.product3.Variant;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertyViewActions;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeListener;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;
import kotlin.jvm.functions.Function0;
import common.LabelValue;
import events.EventSource;

import java.util.Collections;
import java.util.Currency;

public final class ProductOptionsFactory {
    /**
     * Puts the quantity view from creator at index 0 of the content group and pairs it with the
     * structure request in a QuantityParamsAction.
     */
    private static <P extends QuantityHolder & Identifiable2 & HasFlags & HasAmount> ParamAction createDataSource(
            P metadata, RequestContext context, ResultListener<? super ProductStructure> listener,
            Function0<? extends ViewGroup> contentViewGroup, HasLinkedId spinnerLinkedId,
            OperationProvider<ServiceOperation, ItemCollectionHolder> service, Context ctx, QuantityParamsSink sink,
            ProductOptionsViewCreator creator) {
        final ViewCreateAction presenter;
        presenter = new ViewCreateAction(creator, SectionViewAdder.forFixedIndex(contentViewGroup, 0), ctx);
        VoidAction action = createRequest(metadata, context, listener, service);
        return new QuantityParamsAction<>(spinnerLinkedId, creator, sink, presenter, action);
    }

    /**
     * Chooses the request at build time. If FlagUtils.anyFlagOf(metadata) is true, running the
     * action sends metadata's id to the service query. If it is false, each run emits the local
     * single-variant structure instead, and the service is never called.
     */
    private static <P extends QuantityHolder & Identifiable2 & HasFlags & HasAmount> VoidAction createAction(
            P metadata, ResultListener<? super ProductStructure> listener, ValueAction<? super Long> action) {
        VoidAction anyFlagAction = RequestFactory.createVoidAction(metadata.getId(), action);
        VoidAction emptyAction = () -> {
            emitEmptyResult(metadata, listener);
        };
        return FlagUtils.anyFlagOf(metadata) ? anyFlagAction : emptyAction;
    }

    private static <P extends QuantityHolder & Identifiable2 & HasFlags & HasAmount> VoidAction createRequest(
            P metadata, RequestContext context, ResultListener<? super ProductStructure> listener,
            OperationProvider<ServiceOperation, ItemCollectionHolder> service) {
        // The query runs the service's ProductStructureResult operation, reports errors through
        // the request context, and hands results to the wrapped listener.
        ValueAction<Long> query = IdRequestFactory.createIdRequestFor(service.provide(ProductStructureResult.class),
                context.getErrors(), ActionAdapters.wrapValue(listener));
        return createAction(metadata, listener, query);
    }

    /**
     * Builds a structure with an empty first list and one variant that carries the metadata
     * amount. The cast to HasAmount holds because each caller passes a type bounded by HasAmount.
     */
    private static void emitEmptyResult(QuantityHolder metadata, ResultListener listener) {
        ProductStructure item = new ProductStructure(Collections.emptyList(),
                Collections.<Variant> singletonList(new Variant(null, null, ((HasAmount) metadata).getAmount(), true,
                        true, Collections.emptyList(), Collections.emptyList(), null)));
        listener.onResult(item);
    }

	/**
	 * The unchecked warning comes from the raw ValueAction and ResultListener types used below.
	 */
	@SuppressWarnings("unchecked")
    public static <P extends QuantityHolder & Identifiable2 & HasLinkedId & HasFlags & HasAmount> LabelValue<ParamAction, OptionSelectionListener<ParamGroup, ParamOption>> createPresenter(
            P metadata, EventSource source, ContextData data, RequestContext context,
            ResultListener<? super ProductStructure> listener, Function0<ViewGroup> headerViewGroup,
            Function0<ViewGroup> bodyViewGroup, AmountHolder holder, Toggleable toggle,
            OperationProvider<ServiceOperation, ItemCollectionHolder> service, android.content.Context ctx,
            Function0<? extends View> contentViewProvider, QuantityParamsSink sink,
            ValueAction<? super Variant> option, Currency currency,
            StringResources strings) {
        // Quantity mode comes from the context tracker, and the same creator is shared with the
        // amount section and the data source.
        ProductOptionsViewCreator creator = new ProductOptionsViewCreator(metadata, source, strings, holder,
                new QuantityExceedListener(strings, ctx), toggle, data.getTracker().getQuantityMode());
        AmountViewActionCreator amountCreator = new AmountViewActionCreator(creator, currency, strings,
                data.getTracker().isAmountEnabled());
        // The properties label joins property labels into the view found under
        // WidgetIds.properties in the content view.
        ValueAction labelAction = ViewActions.lazyViewAction(
                PropertyViewActions.createLabelView(PropertyFunctions.joinLabels()),
                ViewProviders.identifiedProvider(WidgetIds.properties, contentViewProvider));
        // The amount section is looked up under WidgetIds.amountSection inside the body group.
        ValueAction amountAction = ViewActions.lazyViewAction(amountCreator,
                ViewProviders.identifiedProvider(WidgetIds.amountSection, bodyViewGroup));
        // The spinner is keyed by the metadata's linked id and restores its state through the
        // context's state restorer.
        CurrencySpinnerField<Variant> spinnerField = RequestFactory
                .createSpinnerField(context.getStateRestorer(), metadata.getLinkedId(), currency);
        ModelViewBinder<?> viewBinder = RequestFactory.createViewBinder(headerViewGroup);
		// Loaded structures go to both the spinner field, which takes its variants from them, and
		// the caller's listener.
		ParamAction params = createDataSource(metadata, context,
				CompositeListener.of(ActionAdapters.fromExecutable(spinnerField), listener), bodyViewGroup,
				spinnerField, service, ctx, sink, creator);
		// The same ParamAction fills the first two arguments.
		ViewAndExecuteAction presenter = new ViewAndExecuteAction(params, params, viewBinder, spinnerField, ctx);
        // A selected variant runs the caller's option action, the amount action and the properties
        // label action.
        spinnerField.setListener(new ActionListenerAdapter<Variant>(
                ViewActions.combineActions(option, amountAction, labelAction)));
        // The amount section is returned as the selection listener, so parameter choices can reach
        // its presenter.
        return new LabelValue<ParamAction, OptionSelectionListener<ParamGroup, ParamOption>>(presenter, amountCreator);
    }
}
