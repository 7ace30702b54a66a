package eu.pelravex.vas.order2;

import android.os.Parcelable;

import operation.binding.NoOpListener;
import operation.binding.ResultListener;
import app.intent.callers.IntentLauncher;
import app.collect.Converter;
import app.collect.Factory;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.intents.EmptyIntentHandler;
import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.FlagFilter;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.MutableParams;
import eu.pelravex.vas.amount.NamedItem;
import eu.pelravex.vas.amount.ProductMatch;
import eu.pelravex.vas.amount.ResultCallback;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.amount2.QuantitySetter;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import payment2.HasPaymentOrder;
import payment2.PaymentOrderResult;
import payment2.PaymentScreen;
import productparams.ProductPresenterFactory;

/**
 * Static factories that wire per-stage product handling, order windows and payment results.
 */
public final class OrderFlows {

	/**
	 * Creates payment result handler for payment requests.
	 * @param productFactory Window builder factory used to compose the payment action.
	 * @return Result handler delegating payment result.
	 */
	public static ResultListener<? super PaymentScreen> createPaymentResultHandler(WindowActionFactory productFactory,
			VoidAction finisher) {
		// Turns the payment screen into a request for the payment window that carries its order
		// products.
		Factory<PaymentOrderResult, PaymentScreen> request = OrderFlows::createPaymentRequest;
		return ActionAdapters.fromExecutable(productFactory.builderForWindow(ActivityScreen.PAYMENT_ACTIVITY)
				.withFactory(request)
				.withParamExtractor(ContextParamExtractor.getInstance())
				.build(finisher));
	}

	/**
	 * Creates product selector for given product converter and subscriber.
	 * @param converter Converter to create parcelable object from given product.
	 * @param initializer Initializer of given converted product.
	 * @return Product selector responding for product changes.
	 */
	public static <Product extends QuantityHolder & HasFlags, ParcelableProduct extends Parcelable & QuantitySetter> Acceptor<Product> createProductSelector(
			Converter<? super Product, ? extends ParcelableProduct> converter,
			ResultCallback<? super ParcelableProduct> initializer, Acceptor<? super Product> consumer) {
		// Products are routed by their flag pair. See registerProductSelectors.
		ProductMatch<Product> pathChooser = new ProductMatch<>();
		registerProductSelectors(pathChooser, initializer,  converter, consumer);
		return pathChooser;
	}

	/**
	 * Creates product strategy delegating action over given product.
	 * @param launcher Launcher used by the product presenter.
	 * @param name Caption for products view.
	 * @param converter Converter to parcelable products.
	 * @param initializer Initializer of given converted product.
	 * @return Product strategy delegating action over given product.
	 */
	private static <Product extends QuantityHolder & HasFlags, ParcelableProduct extends Parcelable & Named & MutableParams & NamedItem
			& QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasOrderStage & HasPaymentOrder> ProductConsumer<Product> createProductStrategy(
			IntentLauncher launcher, String name, Converter<? super Product, ? extends ParcelableProduct> converter,
			ResultCallback<? super ParcelableProduct> initializer,
			Converter<? super Product, ? extends LocationAwareContext> mapper) {
		// The presenter is the final consumer. The selector wraps it and chooses a path by product
		// flags.
		Acceptor<? super Product> presenter = ProductPresenterFactory.createProductPresenter(launcher, EmptyIntentHandler.INSTANCE, converter, name,
				mapper);
		Acceptor<Product> selector = OrderFlows.createProductSelector(converter, initializer, presenter);
		// Adapts the selector to the ProductConsumer type returned here.
		return new ConsumerAdapter<>(selector);
	}

	private static <Product extends QuantityHolder & HasFlags, ParcelableProduct extends Parcelable & Named & MutableParams & NamedItem
			& QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasOrderStage & HasPaymentOrder> ProductConsumer<Product> createProductStrategyWithDefault(
			IntentLauncher launcher, String name, Converter<? super Product, ? extends ParcelableProduct> converter,
			ProductConsumer<? super ParcelableProduct> defaultProductAction,
			Converter<? super Product, ? extends LocationAwareContext> mapper) {
		// Wraps the default action as the initializer callback, so initialized products reach it.
		ProductResultCallback<ParcelableProduct> consumer = new ProductResultCallback<>(defaultProductAction);
		return createProductStrategy(launcher, name, converter, consumer, mapper);
	}

	/**
	 * Creates whole product strategy for public use. It delegates consumers over following {@link OrderStage}
	 * <ul>
	 *     <li>CART - intentAction</li>
	 *     <li>PRE_ORDER - consumer subscribed with preOrderBuilder</li>
	 *     <li>ORDER - preOrderAction</li>
	 *     <li>FAST_ORDER - payment request</li>
	 * </ul>
	 * @param name Caption for products view.
	 * @param converter Converter to parcelable products.
	 * @param preOrderBuilder Factory of result subscriber for PRE_ORDER products.
	 * @param paymentFactory Factory of result subscriber producing payment screens.
	 * @return Whole product strategy for public use.
	 */
	public static <Product extends QuantityHolder & HasFlags, ParcelableProduct extends Parcelable & HasOrderStage & Named & MutableParams
			& NamedItem & QuantityProvider & QuantityHolder & HasFlags & HasAmount & HasPaymentOrder> ProductConsumer<Product> createFullProductStrategy(
			IntentLauncher launcher, String name, Converter<? super Product, ? extends ParcelableProduct> converter,
			ProductConsumer<? super ParcelableProduct> intentAction, ProductConsumer<? super ParcelableProduct> preOrderAction,
			ResultSubscriberFactory<? super ParcelableProduct, ?> preOrderBuilder,
			WindowActionFactory productBuilder,
			ResultSubscriberFactory<? super ParcelableProduct, ? extends PaymentScreen> paymentFactory,
			Converter<? super Product, ? extends LocationAwareContext> mapper) {
		// FAST_ORDER payment uses a no-op finisher here. Stages not registered in
		// createStatusStrategy are ignored.
		ProductConsumer<ParcelableProduct> statusStrategy = createStatusStrategy(intentAction, preOrderAction, preOrderBuilder, productBuilder,
				paymentFactory, NoOpExecutor.getInstance());
		return createProductStrategyWithDefault(launcher, name, converter, statusStrategy, mapper);
	}

	/**
	 * Creates product strategy for orders. It delegates consumers over following {@link OrderStage}
	 * <ul>
	 *     <li>CART, ORDER - order flow created by {@link OrderFlows#createOrderFlow(WindowActionFactory, Converter, Converter)}</li>
	 *     <li>PRE_ORDER - consumer subscribed with preOrderBuilder</li>
	 *     <li>FAST_ORDER - payment request</li>
	 * </ul>
	 * @param menu {@link OrderCallback} confirmed on accept and refresh, cancelled on reset.
	 * @param productBuilder Window builder factory.
	 * @param name Caption for products view.
	 * @param launcher Launcher used by the product presenter.
	 * @param contextMapper Converter to create docket from given products.
	 * @param converter Converter to parcelable products.
	 * @param preOrderBuilder Factory of result subscriber for PRE_ORDER products.
	 * @param orderContextMapper Context mapper for orders.
	 * @param paymentFactory Factory of result subscriber producing payment screens.
	 * @return order product strategy.
	 */
	public static <Product extends QuantityHolder & HasFlags & HasOrderStage, Docket extends Parcelable,
			ParcelableProduct extends HasOrderStage & Parcelable & Named & MutableParams & NamedItem & QuantityProvider & QuantityHolder & HasFlags
					& HasAmount & HasPaymentOrder> ProductConsumer<Product> createOrderStrategy(final OrderCallback menu,
					WindowActionFactory productBuilder, String name, IntentLauncher launcher,
					Converter<? super ParcelableProduct, ? extends Docket> contextMapper, Converter<? super Product, ? extends ParcelableProduct> converter,
					ResultSubscriberFactory<? super ParcelableProduct, ?> preOrderBuilder,
					Converter<? super ParcelableProduct, ? extends LocationAwareContext> orderContextMapper,
					ResultSubscriberFactory<? super ParcelableProduct, ? extends PaymentScreen> paymentFactory,
					Converter<? super Product, ? extends LocationAwareContext> mapper) {
		// The same order window flow serves both the CART and the ORDER stage.
		ProductConsumer<ParcelableProduct> intentHandler = createOrderFlow(productBuilder, contextMapper, orderContextMapper);
		ProductConsumer<ParcelableProduct> statusStrategy = createStatusStrategy(intentHandler, intentHandler, preOrderBuilder, productBuilder,
				paymentFactory, NoOpExecutor.getInstance());
		// Each override notifies the menu before delegating, so the menu sees confirm or cancel
		// before the product is handled.
		ProductResultCallback<ParcelableProduct> consumer = new ProductResultCallback<ParcelableProduct>(statusStrategy) {
			@Override
			public void refresh() {
				menu.onConfirm();
				super.refresh();
			}

			@Override
			public void accept(ParcelableProduct product) {
				menu.onConfirm();
				super.accept(product);
			}

			@Override
			public void reset() {
				menu.onCancel();
				super.reset();
			}
		};
		return createProductStrategy(launcher, name, converter, consumer, mapper);
	}

	/**
	 * Creates dispatcher of product actions. Actions are delegated over following {@link OrderStage}
	 * <ul>
	 *     <li>CART - cart consumer</li>
	 *     <li>PRE_ORDER - consumer subscribed with preOrderBuilder</li>
	 *     <li>ORDER - order consumer</li>
	 *     <li>FAST_ORDER - payment request</li>
	 * </ul>
	 * Other stages are ignored.
	 * @param cartAction Consumer for CART events.
	 * @param intentAction Consumer for ORDER events.
	 * @param preOrderBuilder Factory of result subscriber for PRE_ORDER products.
	 * @param productBuilder Window builder factory for the payment window.
	 * @param paymentFactory Factory of result subscriber producing payment screens.
	 * @return Dispatcher of product actions.
	 */
	public static <P extends HasOrderStage & Identifiable2 & QuantityProvider> ProductConsumer<P> createStatusStrategy(
			ProductConsumer<? super P> cartAction, ProductConsumer<? super P> intentAction, ResultSubscriberFactory<? super P, ?> preOrderBuilder,
			WindowActionFactory productBuilder,
			ResultSubscriberFactory<? super P, ? extends PaymentScreen> paymentFactory, VoidAction finisher) {
		// Payment results go to the payment window handler. The subscription is made once here,
		// not once per product.
		ProductConsumer<P> payOrder = createConsumer(paymentFactory, createPaymentResultHandler(productBuilder, finisher));
		// Stages without a strategy fall to noOp and are dropped.
		StatusStrategyDispatcher<P> statusStrategy = new StatusStrategyDispatcher<>(noOp);
		// PRE_ORDER results are discarded by NoOpListener. Only the subscribed work itself takes
		// effect.
		ProductConsumer<P> preOrderStrategy = createConsumer(preOrderBuilder, NoOpListener.INSTANCE);
		statusStrategy.addStrategy(OrderStage.ORDER, intentAction);
		statusStrategy.addStrategy(OrderStage.PRE_ORDER, preOrderStrategy);
		statusStrategy.addStrategy(OrderStage.CART, cartAction);
		statusStrategy.addStrategy(OrderStage.FAST_ORDER, payOrder);
		return statusStrategy;
	}

	/**
	 * Creates {@link ProductConsumer} for product orders opening the order window.
	 * @param builder Window builder factory.
	 * @param contextMapper Converter to create docket from given products.
	 * @param orderContextMapper Context mapper for orders.
	 * @return Action for product orders opening the order window.
	 */
	public static <ToBuy, Docket extends Parcelable> ProductConsumer<ToBuy> createOrderFlow(WindowActionFactory builder,
			Converter<? super ToBuy, ? extends Docket> contextMapper,
			Converter<? super ToBuy, ? extends LocationAwareContext> orderContextMapper) {
		// The product is mapped to a docket first, then the docket to the order window intent.
		ComposedFunction intentFactory = new ComposedFunction<>(contextMapper,
				OrderDocketIntentFactory.getInstance());
		// The order context mapper supplies the location context for the order window.
		return new ExecutableAdapter<>(
				builder.builderForWindow(ActivityScreen.ORDER).withFunction(intentFactory).withContextMapper(orderContextMapper));
	}

	/**
	 * Creates {@link ProductConsumer} for subscribed result subscriber notified over this consumer accepted products.
	 * @param preOrderBuilder Factory of result subscriber to evaluate notified products.
	 * @param preOrderAction Result listener assigned to result subscriber.
	 * @return Action for subscribed result subscriber notified over this consumer accepted products.
	 */
	private static <P extends HasOrderStage, Result> ProductConsumer<P> createConsumer(ResultSubscriberFactory<? super P, ? extends Result> preOrderBuilder,
			ResultListener<? super Result> preOrderAction) {
		// Subscribes the listener once. Every accepted product then runs through that same
		// subscription.
		return new ExecutableAdapter<>(preOrderBuilder.subscribe(preOrderAction));
	}

	private static PaymentOrderResult createPaymentRequest(PaymentScreen selection) {
		return new PaymentOrderResult(selection, selection.getOrderProducts());
	}

	private static <Product extends QuantityHolder & HasFlags, ParcelableProduct extends Parcelable & QuantitySetter> void registerProductSelectors(
			ProductMatch<Product> pathChooser, ResultCallback<? super ParcelableProduct> initializer,
			Converter<? super Product, ? extends ParcelableProduct> converter, Acceptor<? super Product> consumer) {
		// One hooked consumer is shared by every path, so all routes end at the same initializer
		// and consumer.
		HookedConsumer<Product, ParcelableProduct> hooker = new HookedConsumer<>(initializer, consumer);
		// Products matching none of the three filters below, the false/false pair, go through the
		// selector built with the initializer and converter first.
		pathChooser.setDefault(ProductPresenterFactory.createSelector(initializer, converter, hooker));
		// These three flag pairs bypass the selector and go straight to the hooked consumer.
		pathChooser.when(trueTrue).then(hooker);
		pathChooser.when(trueFalse).then(hooker);
		pathChooser.when(falseTrue).then(hooker);
	}

	private static final EventFilter<HasFlags> trueTrue = new FlagFilter<>(true, true);
	private static final EventFilter<HasFlags> falseTrue = new FlagFilter<>(false, true);
	private static final EventFilter<HasFlags> trueFalse = new FlagFilter<>(true, false);
	/**
	 * Shared do-nothing consumer for unregistered stages. It is typed Object so it fits any
	 * product type.
	 */
	private static final ProductConsumer<Object> noOp = OrderFlows::ignoreValue;

	/**
	 * Dummy method to allow empty lambdas.
	 */
	private static void ignoreValue(Object object) {

	}
}
