/*
 * Assembles the order flows (ProductConsumer) used by product screens, delegating to OrderFlows.
 * All flows share one mapper that wraps a single Item in a one-element list and converts it into a
 * ProductList through the cart item converter. Context for each product comes from the activity's
 * ParamSource, either directly through a LocatedContextSupplier or via ContextParamExtractor with
 * that supplier as fallback. Presenters are not made up front: ResultSubscriberFactory lambdas
 * create them through ProductPurchaseFactory once a flow supplies a result listener.
 */
package eu.pelravex.vas.purchase;

import app.intent.callers.IntentLauncher;

import operation.binding.ResultListener;

import app.collections3.CollectionFunctions;

import app.collect.Converter;

import app.cart2.CartAction;
import app.cart2.ResultCallback;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.operations.event.EventHandlers;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.amount.Item;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.order2.AmountCalculator;
import eu.pelravex.vas.order2.OrderCallback;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.order2.OrderFlows;
import eu.pelravex.vas.order2.ExecutableAdapter;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.checkout.ListConverter;
import eu.pelravex.vas.checkout2.PaymentOrder2;
import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.productoptions.ProductOptionParcel;
import eu.pelravex.vas.query.ParamConsumer;
import eu.pelravex.vas.query.DualHandler;
import eu.pelravex.vas.query.ResultBinder;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.context.LocatedContextSupplier;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.cart.CartUpdateData;
import eu.pelravex.vas.cart.CartResponse;
import eu.pelravex.vas.cart.CartFragmentSupport;

import navigation.BackPressCallback;

import payment.AttemptPolicyHolder;
import payment2.PaymentScreen;

import ui.VasActivity;

import java.util.Collections;

public final class ProductServices {

	/**
	 * Turns an option parcel into a cart update whose first list is empty and whose second holds
	 * just the parcel's cart entry.
	 */
	private static final Converter<ProductOptionParcel, CartUpdateData> resultMapper = parcel -> toDetails(parcel);

	/**
	 * Built once from the cart item converter and reused by productMapper for every call.
	 */
	private static final ListConverter<Item> cache = new ListConverter<Item>(CartFragmentSupport.getItemConverter());
	/**
	 * Types force the order: an Item is first wrapped as a one-element list, then that list is
	 * converted into a ProductList.
	 */
	private static final Converter<Item, ProductList> productMapper = Functions.compose(CollectionFunctions.wrapAsList(), cache);

	private ProductServices() {
	}

	/**
	 * Returns the same shared instance every time, so every flow and presenter here uses one
	 * mapper.
	 */
	static Converter<Item, ProductList> getMapper() {
		return productMapper;
	}

	/**
	 * The extractor is combined with a LocatedContextSupplier for the given source as its
	 * fallback; the parameter is used only to build that supplier.
	 */
	private static Converter<ParamSource, LocationAwareContext> clientMapper(ParamSource v) {
		return Functions.fallbackTo(ContextParamExtractor.getInstance(), new LocatedContextSupplier(v));
	}

	/**
	 * List presenter whose router is the activity itself, so the activity receives the built
	 * ProductListRequest.
	 */
	private static ValueAction createPresenter(VasActivity activity, ResultListener listener) {
		return ProductPurchaseFactory.createListPresenter(activity, getMapper(), activity, listener);
	}

	/**
	 * Raw-typed adapter that moves the strategy to the front to match
	 * ProductPurchaseFactory.createPresenter's argument order.
	 */
	private static ValueAction createPresenterWith(VasActivity activity, Converter paramsConverter,
			ParamConsumer router, QueryEventHandler eventHandler,
			ValueGetter offerId, Converter classesGetter, VoidAction fallback, ResultListener strategy) {
		return ProductPurchaseFactory.createPresenter(strategy, activity, paramsConverter, router, eventHandler, offerId, classesGetter, fallback);
	}

	/**
	 * Same as createPresenter except that the caller supplies the router.
	 */
	private static ValueAction createSimplePresenter(VasActivity activity, ParamConsumer params, ResultListener listener) {
		return ProductPurchaseFactory.createListPresenter(activity, getMapper(), params, listener);
	}

	/**
	 * Wraps a context converter in an AmountCalculator for the given product type.
	 */
	private static <P extends OrderProductContract> AmountCalculator<P> toProvider(Converter<? super P, ? extends LocationAwareContext> clientProvider) {
		return AmountCalculator.create(clientProvider);
	}

	//<editor-fold desc="Strategies">
	public static <Product extends OrderProductContract & ParamSource> ProductConsumer<Product> createProductProvider(//
			OrderCallback callback, WindowActionFactory windowActionFactory, String pictureTransitionName, IntentLauncher intentLauncher, VasActivity activity) {

		// One context converter serves the result binder, the amount calculator and both context
		// arguments of the order strategy, so all of them resolve context the same way.
		Converter<? super Product, LocationAwareContext> clientProvider = clientMapper(activity.getParamSource());
		// Routes requests through the activity, with results bound through the context converter;
		// both factories below use it as their router.
		ParamConsumer dualExecutable = new DualHandler<>(activity, new ResultBinder<>(clientProvider));

		// List presenters for this flow send their requests through the dual handler, not straight
		// to the activity.
		ResultSubscriberFactory v1Factory = listener -> createSimplePresenter(activity, dualExecutable, listener);
		AmountCalculator<Product> amountCalculator = toProvider(clientProvider);

		// Payment presenter with the default event handler, no offer id, the attempt policy read
		// from AttemptPolicyHolder and a fallback that does nothing.
		ResultSubscriberFactory itemFactory = //
				createActionMapper(activity, dualExecutable, getMapper(), EventHandlers.DEFAULT, null, AttemptPolicyHolder::getAttemptPolicy, NoOpExecutor.getInstance());

		return OrderFlows.createOrderStrategy(callback, windowActionFactory, pictureTransitionName, intentLauncher, getMapper(), amountCalculator,
				v1Factory, clientProvider, itemFactory, clientProvider);
	}

	/**
	 * Order flow for option parcels using the shared mapper and the given context converter.
	 */
	public static ProductConsumer<ProductOptionParcel> createProvider(WindowActionFactory windowActionFactory,
			Converter<Object, LocationAwareContext> clientProvider) {
		return OrderFlows.createOrderFlow(windowActionFactory, getMapper(), clientProvider);
	}

	/**
	 * Same flow for order documents, with context resolved from the given ParamSource via
	 * clientMapper.
	 */
	public static ProductConsumer<OrderDocument> createPurchaseProvider(WindowActionFactory windowActionFactory, ParamSource params) {
		return OrderFlows.createOrderFlow(windowActionFactory, getMapper(), clientMapper(params));
	}

	public static ProductConsumer<OrderProductContract> createDefaultProvider(//
			WindowActionFactory windowActionFactory, VasActivity activity) {

		// One provider instance serves as both the purchase and the paid strategy of the full
		// flow.
		ProductConsumer<OrderDocument> provider = createPurchaseProvider(windowActionFactory, activity.getParamSource());
		return createFor(activity, windowActionFactory, provider, provider);
	}

	private static ProductConsumer<ProductOptionParcel> createPurchaseProviders(//
			WindowActionFactory windowActionFactory, VasActivity activity, ProductConsumer<? super ProductOptionParcel> primary,
			ProductConsumer<? super ProductOptionParcel> secondary, QueryEventHandler<? super FailureType, ? super ServiceOperation<PaymentOrder2, ?>> eventHandler,
			VoidAction callBackHandling, ValueGetter<? extends Number> offerId, VoidAction fallback) {

		// Payment presenters here use the activity as router and carry the caller's handler, offer
		// id and fallback, with the attempt policy taken from each parcel.
		ResultSubscriberFactory strategyFactory = //
				createActionMapper(activity, activity, getMapper(), eventHandler, offerId, ProductOptionParcel::getAttemptPolicy, fallback);

		// Status presenters are list presenters routed through the activity.
		ResultSubscriberFactory presenterFactory = business -> createPresenterFor(activity, business);

		// The primary flow is tried with the secondary as its alternative; callBackHandling is
		// handed to OrderFlows unchanged.
		return OrderFlows.createStatusStrategy(primary, secondary, presenterFactory, windowActionFactory, strategyFactory, callBackHandling);
	}

	public static ProductConsumer<ProductOptionParcel> createWithFallback(WindowActionFactory windowActionFactory, VasActivity activity, //
			ResultCallback<? super CartResponse> callback, BackPressCallback onBackPressedCallback,
			ParamSource paramSource, CartAction cartAction,
			QueryEventHandler<? super FailureType, ? super ServiceOperation<PaymentOrder2, ?>> eventHandler, VoidAction callBackHandling,
			ValueGetter<? extends Number> offerId, VoidAction fallback) {

		// The local flow resolves context only from the given paramSource, without
		// ContextParamExtractor.
		ProductConsumer<ProductOptionParcel> local = createProvider(windowActionFactory, new LocatedContextSupplier(paramSource));
		// Observer that feeds cart responses to the callback and back-press handling for this
		// activity.
		ValueAction theObserver = CartFragmentSupport.createObserverWithPipeline(callback, cartAction, onBackPressedCallback, activity);
		// Each parcel is first mapped by resultMapper into a single-entry CartUpdateData and then
		// given to the cart observer; the local flow is the secondary.
		return createPurchaseProviders(windowActionFactory, activity, new ExecutableAdapter<>(ActionCallbacks.withConverter(theObserver, resultMapper)), local,
				eventHandler, callBackHandling, offerId, fallback);
	}

	public static ProductConsumer<OrderProductContract> createFor(//
			VasActivity activity, WindowActionFactory windowActionFactory, ProductConsumer<? super OrderDocument> purchaseStrategy,
			ProductConsumer<? super OrderDocument> paidStrategy) {

		// The class name serves as the transition name, so every flow built here uses the same
		// value.
		String pictureTransitionName = ProductServices.class.getName();
		// List presenters for items are routed through the activity.
		ResultSubscriberFactory itemFactory = userContext -> createPresenter(activity, userContext);

		// The calculator and the final context argument use the activity's ParamSource through a
		// LocatedContextSupplier, without ContextParamExtractor.
		LocatedContextSupplier clientProvider = new LocatedContextSupplier(activity.getParamSource());
		AmountCalculator<OrderProductContract> calculator = toProvider(clientProvider);
		// Payment status presenters use the default event handler, no offer id, the policy from
		// AttemptPolicyHolder and a no-op fallback.
		ResultSubscriberFactory statusFactory = //
				createActionMapper(activity, activity, getMapper(), EventHandlers.DEFAULT, null, AttemptPolicyHolder::getAttemptPolicy, NoOpExecutor.getInstance());
		return OrderFlows.createFullProductStrategy(activity.getNavigator(), pictureTransitionName, calculator, paidStrategy, purchaseStrategy, itemFactory,
				windowActionFactory, statusFactory, clientProvider);
	}

	private static <Product> ResultSubscriberFactory<? super Product, ? extends PaymentScreen> createActionMapper(VasActivity activity,
			ParamConsumer<? super CompositeContract, ? super Product> params, //
			Converter<? super Product, ? extends ProductList> paramsConverter, //
			QueryEventHandler<? super FailureType, ? super ServiceOperation<PaymentOrder2, ?>> eventHandler, //
			ValueGetter<? extends Number> offerId, //
			Converter<? super Product, ? extends AttemptPolicy> classesGetter, //
			VoidAction fallback) {

		// Captures all settings now and builds a new payment presenter each time a strategy
		// listener is supplied.
		return strategy -> createPresenterWith(activity, paramsConverter, params, eventHandler, offerId, classesGetter, fallback, strategy);
	}
	//</editor-fold>

	//<editor-fold desc="Converters">
	private static CartUpdateData toDetails(ProductOptionParcel purchase) {
		// The first list is left empty and the second holds exactly one entry from the parcel.
		return new CartUpdateData(Collections.emptyList(), Collections.singletonList(purchase.getCartEntry()));
	}

	/**
	 * Builds a list presenter with the activity as router, for the presenterFactory in
	 * createPurchaseProviders.
	 */
	private static ValueAction createPresenterFor(VasActivity activity, ResultListener strategy) {
		return ProductPurchaseFactory.createListPresenter(activity, getMapper(), activity, strategy);
	}
	//</editor-fold>
}
