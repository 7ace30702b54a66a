/*
 * Builds presenters (ValueAction) that bind a typed service Operation, a result listener and a
 * converter from the caller's input to a request, using the presenter factory of the given
 * RequestContext or activity. Routed variants also hand the input to a ParamConsumer router. The
 * payment presenter wraps its listener in a FraudCheckResultListener that shares an AttemptTracker
 * on the app cache store with a payment-blocked dialog presenter. List presenters always send a
 * ProductListRequest and expect a TypedResponse<Long>.
 */
package eu.pelravex.vas.purchase;

import operation.binding.ResultListener;
import operation.binding.OperationHandle;
import operation.binding.Operation;

import app.android.resource.MessageIds;

import app.view2.StringResources;

import androidx.fragment.app.DialogFragment;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;

import dialogs4.SimpleDialogs;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.fraudcase.AttemptTracker;
import eu.pelravex.vas.order2.FraudCheckResultListener;
import eu.pelravex.vas.checkout.OrderDeliveryRequests;
import eu.pelravex.vas.checkout2.SetOrderAddressAction;
import eu.pelravex.vas.checkout2.SubmitOrderResult;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.AddProductRequest;
import eu.pelravex.vas.checkout2.PaymentOrder2;
import eu.pelravex.vas.checkout2.PaymentRequest;
import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.query.ParamConsumer;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.ContextProvider2;

import order.OrderIdParams;

import payment2.PaymentScreen;

import ui.VasActivity;

public final class ProductPurchaseFactory {

	/**
	 * Shared handler passed in both handler positions by requestOf; each event is forwarded to
	 * onEvent.
	 */
	static eu.pelravex.operations.event.QueryEventHandler<? super FailureType, ? super ServiceOperation> eventHandler = //

			(ft, oh, op) -> onEvent(ft, oh, op);

	/**
	 * Creates the operation for the given result type through OrderDeliveryRequests, reusing the
	 * one static handler for both handler arguments.
	 */
	static <TResult extends ItemCollectionHolder> Operation<ServiceOperation, TResult> requestOf(RequestContext requestContext, Class<TResult> type) {
		return OrderDeliveryRequests.createAlternativeObserver(requestContext, eventHandler, eventHandler, type);
	}

	private static DialogFragment createErrorDialog(ContextProvider2 contextProvider, StringResources strings, long timeleft) {
		// remaining time rounded up to whole minutes
		int minutes = (int) Math.ceil(timeleft / 60.0F);
		// Example: 61 seconds gives 61 / 60.0 = 1.017, so the message shows 2 minutes; 0 gives 0
		// and 120 gives 2.
		return SimpleDialogs.forContext(contextProvider.getContext()).createMessageText(//
				strings.getFormattedString(MessageIds.paymentBlockedInfo, minutes), DialogIconType.ERROR);
	}

	/**
	 * Bridges the dialog presenter's boxed Long to createErrorDialog; a null time would throw a
	 * NullPointerException when unboxed.
	 */
	private static DialogFragment createDialog(VasActivity activity, StringResources strings, Long timeleft) {
		return createErrorDialog(activity, strings, timeleft);
	}

	public static <P> ValueAction<P> createPresenter(//
			ResultListener<? super PaymentScreen> newStrategy, //
			final VasActivity contextProvider, //
			Converter<? super P, ? extends ProductList> paramsConverter, //
			ParamConsumer<? super PaymentRequest, ? super P> router, //
			QueryEventHandler<? super FailureType, ? super ServiceOperation<PaymentOrder2, ?>> eventHandler, //
			ValueGetter<? extends Number> offerId, //
			Converter<? super P, ? extends AttemptPolicy> classesGetter, //
			VoidAction fallback) {

		// The payment query reports through the caller's event handler, unlike requestOf, which
		// uses the shared static handler.
		Operation<ServiceOperation, PaymentOrder2> query = //
				EventBinder.forQueryClass(contextProvider, eventHandler, PaymentOrder2.class);

		// The tracker stores its state in the app-wide cache store from VasContext, so attempt
		// counts outlive this presenter.
		AttemptTracker attemptTracker = new AttemptTracker(VasContext.getInstance().getCacheStore());
		ValueAction<Long> regularDialog = createDefaultPaymentBlockedPresenter(contextProvider, fallback);//

		// Result handling goes through this listener, which receives the success strategy, the
		// blocked dialog, the tracker and the offer id together.
		FraudCheckResultListener theNewListener = new FraudCheckResultListener(newStrategy, regularDialog, attemptTracker, offerId);

		// Each input P is passed to both converters, so one value yields the product list and the
		// attempt policy of the PaymentRequest.
		Converter<P, PaymentRequest> converter = params -> combineProductOffer(paramsConverter, classesGetter, params);
		return contextProvider.getPresenterFactory().createRoutedPresenter(query, theNewListener, converter, router);
	}

	/**
	 * Each ProductPurchase is wrapped in an AddProductRequest; the result comes back as
	 * ExtendedOrderDetails.
	 */
	public static ValueAction<ProductPurchase> createProductPresenter(RequestContext activity, ResultListener<ExtendedOrderDetails> strategy) {
		Operation<ServiceOperation, ExtendedOrderDetails> query = //
				requestOf(activity, ExtendedOrderDetails.class);

		Converter<ProductPurchase, AddProductRequest> converter = purchase -> toHolder(purchase);
		return activity.getPresenterFactory().createPresenter(query, strategy, converter);
	}

	public static <P> ValueAction<P> createListPresenter(RequestContext activity, Converter<? super P, ? extends ProductList> paramsConverter,
			ParamConsumer<? super ProductListRequest, ? super P> router, ResultListener<? super TypedResponse<Long>> strategy) {

		// The generic class TypedResponse<Long> has no class literal in Java, so the raw class is
		// cast to the generic type.
		Operation<ServiceOperation, TypedResponse<Long>> query = EventBinder.forService(//
				activity, ObjectUtils.castClass(TypedResponse.class));

		return createListPresenterWithQuery(activity, paramsConverter, router, strategy, query);
	}

	public static <P> ValueAction<P> createListPresenterWithQuery(RequestContext activity, Converter<? super P, ? extends ProductList> paramsConverter,
			ParamConsumer<? super ProductListRequest, ? super P> router, ResultListener<? super TypedResponse<Long>> strategy,
			Operation<ServiceOperation, TypedResponse<Long>> query) {

		// The converter runs paramsConverter first and then the ProductListRequest constructor, so
		// P becomes a ProductList and then the request sent.
		return activity.getPresenterFactory().createRoutedPresenter(query, strategy, Functions.compose(paramsConverter, ProductListRequest::new), router);
	}

	public static ValueAction<Long> createPaymentBlockedPresenter(VasActivity contextProvider, StringResources strings, VoidAction fallback) {
		// Every dialog event runs the fallback, and each shown dialog is built from the blocked
		// time in seconds via createDialog.
		return new DialogPresenter<>(contextProvider.getDialogManager(), //
				"ProductPurchaseExecutorFactory.payment_blocked_info_dialog", //
				(event, fragment) -> runAction(fallback, event, fragment), time -> createDialog(contextProvider, strings, time));
	}

	public static ValueAction<Long> createDefaultPaymentBlockedPresenter(VasActivity contextProvider, VoidAction fallback) {
		// Texts are resolved from the activity's context and text source.
		return createPaymentBlockedPresenter(contextProvider, new ResourceStrings(contextProvider.getContext(), contextProvider.getTextSource()), fallback);
	}

	/**
	 * Raw-typed so the wildcard converters from createPresenter can be called directly; the casts
	 * throw ClassCastException if a converter returns another type.
	 */
	private static PaymentRequest combineProductOffer(Converter paramsConverter, //
			Converter classesGetter, Object input) {

		ProductList list = (ProductList) paramsConverter.convert(input);
		AttemptPolicy attemptPolicy = (AttemptPolicy) classesGetter.convert(input);

		return new PaymentRequest(list, attemptPolicy);
	}

	private static AddProductRequest toHolder(ProductPurchase purchase) {
		return new AddProductRequest(purchase);
	}

	private static SetOrderAddressAction toLongHolder(Long orderId) {
		return new SetOrderAddressAction(new OrderIdParams(orderId));
	}

	/**
	 * Event and fragment are ignored; whatever event the dialog reports, only the fallback runs.
	 */
	private static void runAction(VoidAction fallback, DialogEvent event, DialogFragment fragment) {
		fallback.execute();
	}

	private static void onEvent(FailureType failureType, OperationHandle operationHandle, ServiceOperation operation) {
	}

	/**
	 * Takes an order id, wraps it in OrderIdParams inside a SetOrderAddressAction and expects a
	 * SubmitOrderResult.
	 */
	public static ValueAction<Long> createSimplePresenter(RequestContext activity, ResultListener<SubmitOrderResult> strategy) {
		Operation<ServiceOperation, SubmitOrderResult> query = requestOf(activity, SubmitOrderResult.class);

		Converter<Long, SetOrderAddressAction> converter = orderId -> toLongHolder(orderId);
		return activity.getPresenterFactory().createPresenter(query, strategy, converter);
	}
}
