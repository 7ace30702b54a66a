/*
 * Shows the live status of one taxi order and lets the user cancel it, pay for it, finish it or
 * open a map. bindLoader reads the order id, product id, name, initial status and payment id from
 * the fragment arguments. It then builds one status pipeline: each incoming TaxiStatusResponse is
 * stored, then either opens a driver or cancellation dialog or redraws the per-status views,
 * button visibility and map marker. The stored status and payment id are shared with the service
 * action, the driver-confirmation check and the map launch, so each of them sees the latest
 * values. The pay button runs a pre-order and submit-order query and routes the result codes to
 * alerts or to the payment activity.
 */
package eu.pelravex.vas.standalone.taxi;

import images.ImageViewActions;

import app.events.filter.Consumers;
import filters.FilterBuilder;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;

import serialization.Serializers;

import app.map.view.MapMarkerItem;
import app.map.view.ZoomLevelExtra;

import app.view2.ActionFactory;
import app.view2.TextViewActions;
import app.view2.ViewActions;
import app.view2.ViewAdders;

import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;

import app.text10.TextBinders;
import app.text10.TextFormatters;

import app.collect.Converter;
import app.collect.Factory;

import functions.Function;
import functions.ViewProvider;

import app.fragments.HostInfo;

import taxi.TaxiEventSource;
import taxi.TaxiEvents;
import taxi.TaxiMapFragmentFactory;
import taxi.TaxiNameIntent;
import taxi.TaxiServiceRegistrar;
import taxi.TaxiSettings;
import taxi.TaxiStatusEvents;
import taxi.TaxiStatusFilters;

import taxiorder.PaymentIdExtra;
import taxiorder.ServiceActions;

import orderargs.OrderIdExtra;

import mapevents.MapPositionEvents;
import mapevents.NavigationEvents;

import time.Clock;

import app.collections3.Lists;

import eu.pelravex.vas.checkout2.PriceItem;

import payment2.PaymentData;
import payment2.PaymentOrderResult;

import decisions.Decision;

import checks.Checker;

import dialogs.DialogConfig;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.CountDownTimerAction;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKt;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.DynamicViewFiller;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewCreatorWithExternalFiller;

import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.network.NetworkResult;

import eu.pelravex.vas.actions.ActionBuilders;
import eu.pelravex.vas.actions.Actions;
import eu.pelravex.vas.actions.Callbacks;
import eu.pelravex.vas.action2.NoOpExecutor;

import eu.pelravex.vas.analytics.Page;

import eu.pelravex.vas.product2.CartProduct;

import eu.pelravex.vas.checkout.OrderDeliveryLoaders;
import eu.pelravex.vas.checkout.OrderDeliveryRequests;

import eu.pelravex.vas.checkout2.SubmitOrderResult;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.taxi.model.TaxiStatusProvider;
import eu.pelravex.vas.taxi.model.TaxiStatusResponse;
import eu.pelravex.vas.taxi.model.TaxiStatusResponseIntentManipulator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.NamedResult;
import eu.pelravex.vas.entity.QueryRequest;

import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.extras.IntentWriter;

import eu.pelravex.vas.fragment.ScreenInitializer;

import eu.pelravex.vas.location2.LocationArgument;

import eu.pelravex.vas.handlers.ResultHandlers;

import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.impl.FragmentBridge;

import eu.pelravex.vas.location5.CircleArea;
import eu.pelravex.vas.location5.TriggerMode;

import eu.pelravex.vas.orders.PaymentError;

import eu.pelravex.vas.pricing.AmountFormatters;

import eu.pelravex.vas.product.ProductIdIntentManipulator;

import eu.pelravex.vas.screens.Screens;

import eu.pelravex.vas.util.ObjectUtils;

import order.EmptyHandler;
import order.ErrorHandler;
import order.Handler2;
import order.OrderIdParams;
import order.PaymentStatusMapper;
import order.PreOrderIdParams;
import order.RejectHandler;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Fragment for the taxi order status screen; its TaxiEvents methods hand out the driver, status
 * and time channels of the shared event sources.
 */
public class TaxiOrderFragment2 extends ConditionalTaskFragment implements TaxiEvents {

    /**
     * Analytics page for the payment confirmation, keyed to the current session id so each
     * purchase event can be tied to its session.
     */
    private Page buildPurchaseTimeParam() {
        return new Page("PAYMENT", "PurchaseConfirmationTime", getSessionInfo().getSessionId());
    }

    /**
     * When run, builds a fresh Page from buildPurchaseTimeParam and sends it on the module's
     * purchase event channel; the payment activity callback runs it after a successful payment.
     */
    private VoidAction createPurchaseTimeAction() {
        return Actions.fromSupplier(Actions.fromEvent(getComponent().getModule().getPurchaseEvents()), this::buildPurchaseTimeParam);
    }

    /**
     * Preference-backed Long under the key "RejectedTaxiOrderDecide"; both cancel dialogs write a
     * Decision constant into it before running their own button action.
     */
    private ValueAction<Long> getRejectedOrderDecision() {
        return getPreferences().valueAction("RejectedTaxiOrderDecide", Serializers.forLong());
    }

    /**
     * Dialog for the NOT_CONFIRMED_BY_DRIVER status; the user can retry or cancel.
     */
    private ValueAction<? super TaxiStatusResponse> notConfirmedByDriverDialog() {
        return buildCancelDialog(StringIds2.taxiOrderTitle, StringIds2.notConfirmedByDriverMessage, StringIds2.cancelLabel);
    }

    /**
     * Dialog for the CANCELLED_BY_DRIVER status; the negative button reads "close" instead of
     * "cancel", and the rest of the behaviour matches notConfirmedByDriverDialog.
     */
    private ValueAction<? super TaxiStatusResponse> cancelledByDriverDialog() {
        return buildCancelDialog(StringIds2.cancelledByDriverTitle, StringIds2.cancelledByDriverMessage, StringIds2.closeLabel);
    }

    /**
     * Creates a new default response on each call, so a fresh timestamp from Clock.now() is used
     * each time the fallback is needed.
     */
    private ValueGetter<TaxiStatusResponse> getEmptyOrderSupplier() {
        return () -> newDefaultTaxiOrder();
    }

    /**
     * Reads the result code that a NamedResult holds for one named action; buildRetryFlow uses it
     * to pull out the PROCEED_PRE_ORDER and SUBMIT_ORDER codes.
     */
    private static Converter<? super NamedResult, Integer> bindNamedValue(Named named) {
        return result -> getNamedValue(named, result);
    }

    /**
     * Chooses the status text for a failed payment: a known payment error gets its own translated
     * message, and a null or UNKNOWN error falls through to the generic "payment failed" string.
     * The warning icon is always set.
     */
    private ViewActionCreator<TaxiStatusResponse, ? super View> paymentFailedView() {
        Match match = new Match<>();
        // isKnownStatus is false for a null error, so getStatusText is reached only when there is
        // a mapped PaymentError.
        match.when((Function<TaxiStatusResponse, Boolean>) response -> {
            return isKnownStatus(response);
        }).then((Converter<TaxiStatusResponse, String>) response -> getStatusText(response));
        match.setDefault(stringOf(StringIds2.paymentFailedText));
        return ActionFactory.withFiller(TextBinders.viewFor(StringIds.statusText, Functions.asFunction(match)), inflateDefaultView());
    }

    /**
     * Cancel button handler; with no order id it does nothing. Otherwise it shows a dialog built
     * from a default DialogConfig and passes the order id as its value, and confirming it opens
     * the "order cancelled" alert from buildOkDialog.
     */
    private VoidAction buildCancelOrderAction(Long orderId) {
        if (orderId == null) {
            return NoOpExecutor.getInstance();
        }
        // The raw ValueAction cast is needed because createDialog(...).onPositive returns an
        // untyped builder result.
        return Actions.fromValue((ValueAction) createDialog(new DialogConfig()).onPositive(buildOkDialog()), orderId);
    }

    /**
     * View for PAYMENT_UNKNOWN: a fixed text with the warning icon and no dependence on the
     * response.
     */
    private ViewActionCreator<? super Object, ? super View> paymentUnknownView() {
        return ActionFactory.withFiller(TextBinders.viewFor(StringIds.statusText, stringOf(StringIds2.paymentUnknownText)), inflateDefaultView());
    }

    /**
     * Pay button handler; with no order id it does nothing. When run, it builds the pre-order and
     * submit-order query for the order, executes it and sends the result into buildRetryFlow. The
     * payment activity opened from there gets one PriceItem for this product with BigDecimal.ONE,
     * and a successful payment fires the purchase analytics event.
     */
    private VoidAction buildPaymentAction(Long orderId, long productId) {
        if (orderId == null) {
            return NoOpExecutor.getInstance();
        }
        // Turns the PaymentData returned by the payment screen into a PaymentOrderResult holding a
        // single-element price list for the product.
        Factory paymentFactory = (Factory<PaymentOrderResult, PaymentData>) data -> buildPriceItem(productId, data);
        return Actions.fromSupplier(submitPayment(buildRetryFlow(activityBuilder(Screens.ActivityTarget.PAYMENT_ACTIVITY).withFactory(paymentFactory)
                .withCallback(Callbacks.onSuccess(createPurchaseTimeAction())), orderId)), () -> buildPaymentOrder(orderId));
    }

    /**
     * View for a paid state: the given success text with the success icon from the theme.
     */
    private ViewActionCreator<? super Object, ? super View> paidView(int successText) {
        return ActionFactory.withFiller(TextBinders.viewFor(StringIds.statusText, stringOf(successText)), inflateView(AttrIds.successIcon));
    }

    /**
     * Both buttons first record the user's choice in the preference from getRejectedOrderDecision.
     * Decline then closes the screen and reloads, and accept runs TaxiDialogs.createAcceptAction.
     * The alert is non-cancelable, so it can only be left through one of the two buttons, and a
     * decision is stored in either case.
     */
    private ValueAction<? super TaxiStatusResponse> buildCancelDialog(int title, int text, int resultText) {
        ValueAction<Long> orderIdAction = getRejectedOrderDecision();
        ValueAction negativeAction = Actions.combine(Actions.withConstant(orderIdAction, Decision.DECLINED), getCloseAction(), buildSimpleAction());
        ValueAction positiveAction = Actions.combine(Actions.withConstant(orderIdAction, Decision.ACCEPTED), TaxiDialogs.createAcceptAction(this));
        return (ValueAction) ((DialogActionBuilder.Alert) getAlertBuilder().withTitle(title).withMessage(text).withPositiveButton(StringIds2.retryLabel)
                .withNegativeButton(resultText).nonCancelable().onPositive(positiveAction)).onNegative(negativeAction);
    }

    /**
     * Fills the statusImage view with a drawable resolved from the given theme attribute.
     */
    private ViewActionCreator<Object, View> inflateView(int attr) {
        return ImageViewActions.fromAttr(StringIds.statusImage, getContext(), attr);
    }

    /**
     * Driver-confirmation check that TaxiServiceRegistrar uses after the service action returns a
     * network result. The filter tests the stored status from statusGetter against
     * WAITING_FOR_DRIVER_CONFIRMATION, the guarded action is the send action wrapped in the
     * progress indicator, and the alert built here is the fallback branch.
     */
    private ValueAction<? super NetworkResult> buildDriverConfirmationFlow(VoidAction confirmationAction,
            ValueGetter<? extends Optional<TaxiStatusResponse>> statusGetter) {
        // Wraps the send action so a progress indicator is shown while it runs.
        VoidAction guardedAction = TaxiDialogs.withProgress(confirmationAction, getProgressAction());
        // Fallback alert: "try again" re-runs the plain send action, and "cancel" shows the
        // unknown-status dialog for this component.
        ValueAction disagreementFlow = (ValueAction) ((DialogActionBuilder.Alert) getAlertBuilder().withTitle(StringIds2.taxiOrderTitle)
                .withMessage(StringIds2.driverConfirmationMessage).withPositiveButton(StringIds2.tryAgainLabel).withNegativeButton(StringIds2.cancelLabel)
                .onPositive(confirmationAction)).onNegative(TaxiDialogs.createUnknownStatusDialog(getComponent()));
        // Succeeds once the order has left the waiting-for-driver state
        return ActionBuilders.forFilter(FilterBuilder.of(Predicates.not(TaxiStatusFilters.onStatus(TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION)))
                .matchingValueOf(statusGetter)).orElse(disagreementFlow).then(guardedAction);
    }

    /**
     * View for TAXI_ON_THE_WAY: the driver info line is formatted from the response's rating, and
     * the status line is a fixed string.
     */
    private ViewActionCreator<TaxiStatusResponse, ? super View> taxiOnTheWayView() {
        return ActionFactory.withFiller(TextBinders.viewFor(StringIds.driverInfo, mappedText(StringIds2.taxiOnTheWayText, TaxiStatusResponse::getRating)),
                TextBinders.viewFor(StringIds.statusText, stringOf(StringIds2.taxiOnTheWayInfo)));
    }

    /**
     * Plain alert with a title, a message and a positive action; buildRetryFlow builds its three
     * outcome alerts with it.
     */
    private ValueAction<Object> buildAlert(ValueAction<Object> action, int title, int text) {
        return (ValueAction) getDialogBuilder().withTitle(title).withMessage(text).onPositive(action);
    }

    /**
     * Sends the constant "PurchaseConfirmationTime" on the module's payment events. Unlike
     * createPurchaseTimeAction it carries no session page, and it runs on each bind of a
     * paid-state view.
     */
    private VoidAction getPurchaseConfirmationTimeAction() {
        return Actions.fromValue(Actions.fromEvent(getComponent().getModule().getPaymentEvents()), "PurchaseConfirmationTime");
    }

    // Dispatches on the result codes of the pre-order and submit-order actions
    private ValueAction<? super NamedResult> buildRetryFlow(ValueAction<? super SubmitOrderResult> executable, long orderId) {
        // The network-error and payment-rejected alerts use a no-op positive action, so they only
        // inform the user. The not-found alert closes the screen.
        NoOpExecutor noOp = NoOpExecutor.INSTANCE;
        ValueAction<Object> networkFlow = buildAlert(noOp, StringIds2.taxiOrderTitle, StringIds2.paymentErrorMessage);
        ValueAction<Object> unknownFlow = buildAlert(getCloseAction(), StringIds2.taxiOrderTitle, StringIds2.orderNotFoundMessage);
        ValueAction<Object> paymentFlow = buildAlert(noOp, StringIds2.taxiOrderTitle, StringIds2.paymentRejectedMessage);
        // Converts the query result into a SubmitOrderResult for this order from the SUBMIT_ORDER
        // values, then opens the payment activity with it.
        ValueAction orderFlow = Actions.map(executable, buildSubmitMapper(orderId));
        Match matchedFlow = new Match<>();
        Converter preOrderNumber = bindNamedValue(ActionType.PROCEED_PRE_ORDER);
        Converter orderNumber = bindNamedValue(ActionType.SUBMIT_ORDER);
        // A failed pre-order code shows the payment error alert, whatever the submit-order code
        // is.
        matchedFlow.when(statusCheckFilter(preOrderNumber)).then(Actions.ignoreValue(networkFlow));
        // An unknown code from either request shows the not-found alert, which closes the screen
        // when confirmed.
        matchedFlow.when(buildUnknownFilter(preOrderNumber, orderNumber)).then(Actions.ignoreValue(unknownFlow));
        // A rejected code from either request shows the payment-rejected alert.
        matchedFlow.when(bothOrdersFilter(preOrderNumber, orderNumber)).then(Actions.ignoreValue(paymentFlow));
        // An accepted code from either request goes through the submit provider in
        // buildSubmitPayment, which decides between the payment activity and the two alerts.
        matchedFlow.when(buildPaymentMatch(preOrderNumber, orderNumber)).then(buildSubmitPayment(executable, Actions.withoutValue(paymentFlow),
                Actions.withoutValue(unknownFlow), orderId));
        // A code of 0 from either request skips the submit provider and opens the payment activity
        // directly through orderFlow.
        matchedFlow.when(buildNotRecognisedFilter(preOrderNumber, orderNumber)).then(orderFlow);
        // Results that match none of the cases above are dropped.
        matchedFlow.setDefault(NoOpExecutor.getInstance());
        return Actions.fromMatch(matchedFlow);
    }

    /**
     * Statuses in which the cancel button is visible: from waiting for the driver up to the taxi
     * waiting at the pickup.
     */
    private static EventFilter<TaxiStatusProvider> getWaitingDriverEvents() {
        return TaxiStatusFilters.forStatuses(Predicates.isAnyOf(new TaxiOrderStatus[]{TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION,
                TaxiOrderStatus.NOT_CONFIRMED_BY_DRIVER, TaxiOrderStatus.TAXI_ON_THE_WAY, TaxiOrderStatus.TAXI_WAITING}));
    }

    /**
     * Sends OrderIdParams for the order to the submit provider and maps each provider outcome to
     * an action. A success does nothing, and a reject hands its SubmitOrderResult to
     * paymentDecision (the payment activity). An empty outcome runs failureAction, an error runs
     * unknownAction with the error value ignored, and the remaining two outcomes are no-ops.
     */
    private ValueAction<? super NamedResult> buildSubmitPayment(ValueAction<? super SubmitOrderResult> paymentDecision, VoidAction failureAction,
            VoidAction unknownAction, long orderId) {
        FragmentBridge bridge = getComponent();
        Handler2 okHandler = (Handler2<SubmitOrderResult>) result -> noop(result);
        RejectHandler rejectHandler = (RejectHandler<SubmitOrderResult>) paymentDecision::execute;
        EmptyHandler unknownHandler = failureAction::execute;
        ErrorHandler errorHandler = o -> executeAction(unknownAction, o);
        NoOpHandler noOp = NoOpHandler.NO_OP;
        return Actions.adapt(OrderDeliveryLoaders.createSubmitProvider(bridge, okHandler, rejectHandler, unknownHandler, errorHandler, noOp, noOp,
                ResultHandlers.forAction(paymentDecision)), result -> buildHandler(orderId, result));
    }

    /**
     * Statuses in which the finish button is visible: every final payment result, failed and
     * unknown included. It is public so other classes can test for the same set.
     */
    public static EventFilter<TaxiStatusProvider> getPaidEvents() {
        return TaxiStatusFilters.forStatuses(Predicates.isAnyOf(new TaxiOrderStatus[]{TaxiOrderStatus.PAID, TaxiOrderStatus.PAID_BY_CASH,
                TaxiOrderStatus.PAYMENT_FAILED, TaxiOrderStatus.PAYMENT_UNKNOWN}));
    }

    /**
     * For each status, the payment id and then the status itself are stored before
     * buildStatusMatch dispatches it. Dialogs, views and the service action that read the
     * accessors therefore see the response being handled.
     */
    private ValueAction<TaxiStatusResponse> buildStatusFlow(ValueAction<TaxiStatusResponse> trackingAction,
            ValueSetter<Optional<TaxiStatusResponse>> statusSetter, ValueSetter<Optional<Long>> paymentIdSetter) {
        return Actions.combine(buildOrderStream(paymentIdSetter), ActionBuilders.fromSetter(statusSetter), buildStatusMatch(trackingAction));
    }

    /**
     * Default image for failure and unknown states: the theme's warning icon.
     */
    private ViewActionCreator<Object, View> inflateDefaultView() {
        return inflateView(AttrIds.warningIcon);
    }

    /**
     * Stores the response's payment id wrapped in an Optional; a null id becomes an empty Optional
     * rather than a null.
     */
    private static ValueAction<TaxiStatusResponse> buildOrderStream(ValueSetter<Optional<Long>> paymentIdSetter) {
        return ActionBuilders.fromOptionalSetter(paymentIdSetter).map(Functions.wrapOptional(TaxiStatusResponse::getPaymentId));
    }

    /**
     * The two statuses with a vehicle assigned and moving or waiting, where the map and marker
     * apply.
     */
    private static EventFilter<? super TaxiStatusResponse> getTaxiOnTheWayEvents() {
        return TaxiStatusFilters.onAnyStatus(TaxiOrderStatus.TAXI_ON_THE_WAY, TaxiOrderStatus.TAXI_WAITING);
    }

    /**
     * Shows the map container only while the taxi is on the way or waiting. In those same states
     * it turns each response into a MapMarkerItem with the context-based extractor and sends it to
     * the position propagator, so the marker follows the status updates.
     */
    private ValueAction<TaxiStatusResponse> buildTrackingFlow(EventPropagator<? super MapMarkerItem> positionAction) {
        ViewActionCreator creator = ActionFactory.visibleWhen(getTaxiOnTheWayEvents());
        ValueAction titledFlow = fillerFor(StringIds.mapContainer, creator);
        Converter extractor = TaxiValueExtractors.createMarkerExtractor(getContext());
        ValueAction extractorStream = ViewActions.mapFunction(ViewActions.forSingleItem(ViewActions.fromEventListener(positionAction)), extractor);
        return ViewActions.combineActions(titledFlow, ViewActions.filterAction(getTaxiOnTheWayEvents(), extractorStream));
    }

    /**
     * Statuses in which the pay button is visible: the ride in progress and both
     * waiting-for-payment states.
     */
    private static EventFilter<TaxiStatusProvider> getInProgressEvents() {
        return TaxiStatusFilters.forStatuses(Predicates.isAnyOf(new TaxiOrderStatus[]{TaxiOrderStatus.IN_PROGRESS,
                TaxiOrderStatus.WAITING_FOR_PAYMENT, TaxiOrderStatus.WAITING_FOR_PAYMENT_RETRY}));
    }

    /**
     * Map-click handler; with no order id it does nothing. Otherwise it opens the taxi map
     * activity with the order id, product id and name in the intent. The last known location, the
     * stored status and the clicked area's zoom level are read only when the click happens.
     */
    private ValueAction<CircleArea> buildMapFragmentAction(Long orderId, long productId, String name,
            ValueAccessor<Optional<TaxiStatusResponse>> statusAccessor) {
        if (orderId == null) {
            return NoOpExecutor.typedInstance();
        }
        ExtrasBuilder intentWriter = new ExtrasBuilder<>().addWriter(new OrderIdExtra(orderId)).addWriter(new ProductIdIntentManipulator(productId))
                .addWriter(new TaxiNameIntent(name)).add(area -> buildVehicleData(area)).add(area -> buildOrderData(statusAccessor, area))
                .add(area -> buildStatusFiller(area));
        return activityBuilder(TaxiScreens.ActivityTarget.TAXI_MAP).withExtras(intentWriter);
    }

    private static TaxiStatusResponse newDefaultTaxiOrder() {
        // Fallback response: waiting for driver confirmation, zero numeric fields, null optional
        // fields and the current time from Clock.now().
        return new TaxiStatusResponse(TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION, 0, 0, null, Long.valueOf(Clock.now()), null, null);
    }

    /**
     * True when either request's code is rejected according to OrderDeliveryRequests.isRejected.
     */
    private static EventFilter<NamedResult> bothOrdersFilter(Converter<? super NamedResult, Integer> preOrderNumber,
            Converter<? super NamedResult, Integer> orderNumber) {
        return buildOrderFilter(preOrderNumber, orderNumber, OrderDeliveryRequests::isRejected);
    }

    /**
     * True when codeFilter accepts the pre-order code or the submit-order code. For example, an
     * accepted pre-order with a rejected submit-order matches the rejected filter.
     */
    private static EventFilter<NamedResult> buildOrderFilter(Converter<? super NamedResult, Integer> preOrderNumber,
            Converter<? super NamedResult, Integer> orderNumber, EventFilter<Integer> codeFilter) {
        return Predicates.either(FilterBuilder.of(codeFilter).matching(preOrderNumber)).or(FilterBuilder.of(codeFilter).matching(orderNumber));
    }

    /**
     * One query carrying both steps for the same order id; each NamedItem stores the id through
     * its own parameter helper, because the two actions use different parameter classes.
     */
    private static QueryRequest buildOrderPair(long orderId) {
        NamedItem preOrderAction = new NamedItem(ActionType.PROCEED_PRE_ORDER);
        NamedItem submitAction = new NamedItem(ActionType.SUBMIT_ORDER);
        PreOrderIdParams.putOrderId(preOrderAction, orderId);
        OrderIdParams.putOrderId(submitAction, orderId);
        return new QueryRequest(preOrderAction, submitAction);
    }

    /**
     * Only the SUBMIT_ORDER part of the result is used; the raw Map cast adapts getValues to the
     * factory's parameter type.
     */
    private static SubmitOrderResult buildSubmitOrderData(long orderId, NamedResult result) {
        return SubmitOrderResult.create(orderId, (Map) result.getValues(ActionType.SUBMIT_ORDER));
    }

    /**
     * Packs the five values that bindLoader reads back from the arguments. A null product id is
     * later replaced by 0 there, and the initial status seeds the stored "LAST_ORDER_STATUS"
     * value.
     */
    public static TaxiOrderFragment2 newInstance(Long orderId, Long productId, String name, Optional<TaxiStatusResponse> initialStatus, Long paymentId) {
        return (TaxiOrderFragment2) HostInfo.builder(new TaxiOrderFragment2()).with(new OrderIdExtra(orderId)).with(new ProductIdIntentManipulator(productId))
                .with(new TaxiNameIntent(name)).with(new PaymentIdExtra(paymentId)).with(new TaxiStatusResponseIntentManipulator(initialStatus)).build();
    }

    private static IntentWriter buildOrderData(ValueAccessor statusAccessor, CircleArea area) {
        // Reads the stored status at intent-build time and writes it, or null when the Optional is
        // empty, into the map intent.
        return new TaxiStatusResponseIntentManipulator((TaxiStatusResponse) ((Optional) statusAccessor.getValue()).orElseNull());
    }

    private IntentWriter buildVehicleData(CircleArea area) {
        // Uses the location service's last known location at the moment of the map click, not at
        // screen setup.
        return new LocationArgument(getComponent().getLocationService().getLastLocation());
    }

    private static Boolean isKnownStatus(TaxiStatusResponse response) {
        // False for a null error and for PaymentError.UNKNOWN, so only mapped errors get their own
        // message.
        return response.getPaymentError() != null && response.getPaymentError() != PaymentError.UNKNOWN;
    }

    private static Integer getNamedValue(Named named, NamedResult result) {
        return result.getResultCode(named);
    }

    private static PaymentOrderResult buildPriceItem(long productId, PaymentData result) {
        return new PaymentOrderResult(result, Lists.singletonArrayList(new PriceItem(productId, BigDecimal.ONE)));
    }

    private static void executeAction(VoidAction action, Object dummy) {
        action.execute();
    }

    private void addFillerRow(ScreenInitializer initializer) {
        // Header line with the order status label; the empty formatter and no-op fallback mean the
        // label is shown as it is.
        initializer.addFill(StringIds.headerText, TextViewActions.textWithFallback(textOf(StringIds2.orderStatusLabel), TextFormatters.emptyFormatter(),
                NoOpExecutor.getInstance()));
    }

    private static void noop(SubmitOrderResult result) {
    }

    private static boolean isPositiveCondition(Converter converter, NamedResult namedResult) {
        // Casts the converted code to Integer and passes it to OrderDeliveryRequests.isFailed;
        // statusCheckFilter uses this for the pre-order code only.
        return OrderDeliveryRequests.isFailed((Integer) converter.convert(namedResult));
    }

    private static boolean isSupported(Object event) {
        // The event is ignored; the result depends only on Checker.check(), which decides whether
        // the waiting screen's action button is visible.
        return Checker.check();
    }

    private static Converter<NamedResult, SubmitOrderResult> buildSubmitMapper(long orderId) {
        return result -> buildSubmitOrderData(orderId, result);
    }

    private ValueAction<Object> buildOkDialog() {
        // Alert for a cancelled order whose confirmation closes the screen. It is used for
        // CANCELLED_BY_USER updates and after the cancel-order dialog is confirmed.
        return (ValueAction) getDialogBuilder().withTitle(StringIds2.orderCancelledTitle).withMessage(StringIds2.orderNotFoundMessage).onPositive(getCloseAction());
    }

    private static EventFilter<NamedResult> statusCheckFilter(Converter<? super NamedResult, Integer> preOrderNumber) {
        return status -> isPositiveCondition(preOrderNumber, status);
    }

    private static EventFilter<NamedResult> buildPaymentMatch(Converter<? super NamedResult, Integer> preOrderNumber,
            Converter<? super NamedResult, Integer> orderNumber) {
        return buildOrderFilter(preOrderNumber, orderNumber, OrderDeliveryRequests::isAccepted);
    }

    private static ViewCreatorAndFiller<TaxiStatusResponse> inflatingFiller(int layout,
            ViewActionCreator<? super TaxiStatusResponse, ? super View> fillerCreator) {
        // Each status view inflates its own layout and is then filled by the given creator with
        // the current response.
        return new ViewCreatorWithExternalFiller<>(InflatingViewCreator.inflate(layout), fillerCreator);
    }

    private static QueryRequest buildPaymentOrder(Long orderId) {
        // Thin alias of buildOrderPair; buildPaymentAction supplies it lazily so the query is
        // built each time the button is pressed.
        return buildOrderPair(orderId);
    }

    private static IntentWriter buildStatusFiller(CircleArea area) {
        return new ZoomLevelExtra(area.getZoomLevel());
    }

    private static OrderIdParams buildHandler(long orderId, NamedResult dummy) {
        // The result is ignored; the submit provider always gets parameters for the fixed order
        // id.
        return new OrderIdParams(orderId);
    }

    private String getStatusText(TaxiStatusResponse response) {
        // Maps the payment error to a message resource through PaymentStatusMapper and translates
        // it.
        PaymentError error = response.getPaymentError();
        int reasonCode = PaymentStatusMapper.getMessageId(error);
        return translate(reasonCode);
    }

    private void refreshPaymentTime(Object data) {
        // The bound data is ignored; each bind of a paid-state view sends the confirmation-time
        // event again.
        getPurchaseConfirmationTimeAction().execute();
    }

    private static Fragment createMapFragment(long productId) {
        // Details panel for the product, created with both flags set to false.
        return TaxiDetailsScreen.newInstance(productId, false, false);
    }

    private static EventFilter<NamedResult> buildUnknownFilter(Converter<? super NamedResult, Integer> preOrderNumber,
            Converter<? super NamedResult, Integer> orderNumber) {
        return buildOrderFilter(preOrderNumber, orderNumber, OrderDeliveryRequests::isUnknown);
    }

    private ValueAction<QueryRequest> submitPayment(ValueAction<? super NamedResult> action) {
        // Builds an executor with the flag set to true, sends its query result to the given
        // action, and returns the value action that starts the query.
        return executorOf(true).onResult(action).build().execute();
    }

    private static EventFilter<? super NamedResult> buildNotRecognisedFilter(Converter<? super NamedResult, Integer> preOrderNumber,
            Converter<? super NamedResult, Integer> orderNumber) {
        // True when either result code equals 0; the matching case sends the result straight to
        // the payment activity.
        EventFilter equalsFilter = Predicates.isEqualTo(0);
        return OrPredicate.of(FilterBuilder.of(equalsFilter).matching(preOrderNumber)).or(FilterBuilder.of(equalsFilter).matching(orderNumber));
    }

    private ValueAction<TaxiStatusResponse> buildStatusMatch(ValueAction<TaxiStatusResponse> trackingAction) {
        // Three statuses open dialogs instead of updating the views; every other status goes to
        // the final flow, which publishes it and redraws the screen.
        Match statusMatch = new Match<>();
        statusMatch.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.NOT_CONFIRMED_BY_DRIVER)).then(notConfirmedByDriverDialog());
        statusMatch.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.CANCELLED_BY_DRIVER)).then(cancelledByDriverDialog());
        statusMatch.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.CANCELLED_BY_USER)).then(buildOkDialog());
        statusMatch.setDefault(buildFinalStatusFlow(trackingAction));
        return Actions.fromMatch(statusMatch);
    }

    private static EventFilter<Object> supportedFilter() {
        // Adapts isSupported into an EventFilter so it can drive view visibility.
        return event -> isSupported(event);
    }

    private ValueAction<TaxiStatusResponse> buildFinalStatusFlow(ValueAction<TaxiStatusResponse> trackingAction) {
        // Publishes each extracted status on the TaxiStatusEvents channel before running the view
        // and tracking action, so listeners get the status in the same pass as the redraw.
        return Actions.combine(ActionBuilders.fromChannel(eventsOf(TaxiStatusEvents.class).getStatusEvents()).map(TaxiValueExtractors.statusExtractor()),
                trackingAction);
    }

    private void registerResumeListener(VoidAction updateAction) {
        // Runs the given action on every RESUME lifecycle event; bindLoader passes the send action
        // so the status is fetched again when the screen returns.
        getLifecycleBus().registerListener(LifecycleUtilsKt.RESUME, Consumers.runAction(updateAction));
    }

    private ValueAction<Object> buildSimpleAction() {
        // Adapts the reload action to a ValueAction so it can be combined with the dialog actions.
        return Actions.fromVoidAction(getReloadAction());
    }

    private ViewActionCreator<? super TaxiStatusResponse, ? super View> buildCancelDisplay(VoidAction refreshAction) {
        // Waiting-for-driver view: a fixed text, the countdown action passed from bindLoader, and
        // an action button shown only when supportedFilter passes; nullFunction is the default.
        return ActionFactory.withDefault(ActionFactory.withFiller(TextBinders.viewFor(StringIds.statusText, stringOf(StringIds2.waitingForDriverText)),
                ActionFactory.onAction(Actions.fromVoidAction(refreshAction)), ActionFactory.fromId(StringIds.actionButton, ActionFactory.visibleWhen(supportedFilter()))),
                Functions.nullFunction());
    }

    private ValueAction<TaxiStatusResponse> buildStatusFiller2(VoidAction reloadAction) {
        // Redraws the statusContainer for each response: buildStatusViews picks the layout for the
        // status and the simple adder places it. Statuses with no case there get no status view.
        return new DynamicViewFiller<>(supplierOf(StringIds.statusContainer), Functions.fromMatch(buildStatusViews(reloadAction)), ViewAdders.simpleAdder(),
                Functions.identity(), null);
    }

    private Match<TaxiStatusResponse, ViewCreatorAndFiller<? super TaxiStatusResponse>> buildStatusViews(VoidAction refreshAction) {
        // Shared by all four payment-result views, so each of them fires the confirmation-time
        // event when bound.
        ViewActionCreator confirmationDisplay = ActionFactory.fromConsumer(o -> refreshPaymentTime(o));
        Match match = new Match<>();

        // Waiting for driver
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION))
                .then(inflatingFiller(DrawableIds.waitingForDriverLayout, buildCancelDisplay(refreshAction)));

        // Taxi on the way
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.TAXI_ON_THE_WAY))
                .then(inflatingFiller(DrawableIds.taxiOnTheWayLayout, taxiOnTheWayView()));
        // TAXI_WAITING shows a fixed text, whereas TAXI_ON_THE_WAY above also shows the driver's
        // rating.
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.TAXI_WAITING))
                .then(inflatingFiller(DrawableIds.taxiWaitingLayout, TextBinders.viewFor(StringIds.statusText, stringOf(StringIds2.taxiWaitingText))));

        // Progress states
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.IN_PROGRESS))
                .then(inflatingFiller(DrawableIds.inProgressLayout, TextBinders.viewFor(StringIds.statusText, stringOf(StringIds2.inProgressText))));
        // Both payment-waiting statuses share one layout whose text is formatted with the
        // configured price format.
        match.when(TaxiStatusFilters.onAnyStatus(TaxiOrderStatus.WAITING_FOR_PAYMENT, TaxiOrderStatus.WAITING_FOR_PAYMENT_RETRY))
                .then(inflatingFiller(DrawableIds.waitingForPaymentLayout, TextBinders.viewFor(StringIds.statusText,
                        mappedText(StringIds2.waitingForPaymentText, AmountFormatters.create(getPriceFormat())))));
        // WAITING_FOR_PAYMENT_CONFIRMATION has its own view but is not in any of the button
        // visibility sets.
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.WAITING_FOR_PAYMENT_CONFIRMATION))
                .then(inflatingFiller(DrawableIds.paymentConfirmationLayout, TextBinders.viewFor(StringIds.statusText,
                        stringOf(StringIds2.waitingForPaymentConfirmationText))));

        // Payment states
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.PAID))
                .then(inflatingFiller(DrawableIds.paymentResultLayout, ActionFactory.withFiller(confirmationDisplay, paidView(StringIds2.paidText))));
        // Cash payment uses the same result layout and success icon as a card payment; only the
        // text differs.
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.PAID_BY_CASH))
                .then(inflatingFiller(DrawableIds.paymentResultLayout, ActionFactory.withFiller(confirmationDisplay, paidView(StringIds2.paidByCashText))));
        // Failure text depends on the response's payment error, as chosen in paymentFailedView.
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.PAYMENT_FAILED))
                .then(inflatingFiller(DrawableIds.paymentResultLayout, ActionFactory.withFiller(confirmationDisplay, paymentFailedView())));
        // An unknown payment result shows a fixed warning text.
        match.when(TaxiStatusFilters.onStatus(TaxiOrderStatus.PAYMENT_UNKNOWN))
                .then(inflatingFiller(DrawableIds.paymentResultLayout, ActionFactory.withFiller(confirmationDisplay, paymentUnknownView())));
        return match;
    }

    @Override
    public String getAnalyticsName() {
        // Analytics name comes from the TAXI_ORDER_STATUS screen entry.
        return TaxiScreens.AnalyticsScreen.TAXI_ORDER_STATUS.getAnalyticsName();
    }

    @Override
    protected int getLayoutId2() {
        // Root layout; every StringIds view the loader looks up must exist in it.
        return DrawableIds.taxiOrderLayout;
    }

    @Override
    public EventChannel<CartProduct.Data> getDriverEvents() {
        // Driver events come from the shared TaxiEventSource.
        return eventsOf(TaxiEventSource.class).getDriverEvents();
    }

    @Override
    protected void bindLoader(ScreenInitializer initializer, Bundle bundle) {
        // Arguments are those written by newInstance; the order id may be null, and the actions
        // built from it then do nothing.
        Bundle args = getArguments();
        Long orderId = OrderIdExtra.fromBundle(args);
        // A missing product id becomes 0 so it can be unboxed into the long passed to the payment,
        // map and details actions.
        Long productId = ObjectUtils.firstNonNull(ProductIdIntentManipulator.getProductIdFromBundle(args), 0L);
        long productIdLong = productId;
        String name = TaxiNameIntent.fromBundle(args);
        Optional status = TaxiStatusResponseIntentManipulator.fromBundle(args);
        ValueAccessor paymentIdAccessor = accessorOf(PaymentIdExtra.fromBundle(args));
        // Stored status shared by the status flow, the service action, the confirmation check and
        // the map launch; it starts from the initial status, or null when the Optional is empty.
        ValueAccessor orderAccessor = namedValue("LAST_ORDER_STATUS", accessorOf((TaxiStatusResponse) status.orElseNull()));
        int maxTime = TaxiSettings.getDriverResponseMaxTime(getConfig());
        // Timer state built from the driver response limit taken from the config.
        ValueAccessor timerAccessor = orderAccessor(maxTime);
        ViewProvider cancelButton = supplierOf(StringIds.cancelOrderButton);
        ViewProvider payButton = supplierOf(StringIds.payButton);
        ViewProvider finishButton = supplierOf(StringIds.finishButton);
        // The countdown writes the remaining value as a string into countdownText, uses Clock::now
        // for time, and does nothing when it runs out.
        ValueAction<TaxiStatusResponse> viewLoader = buildStatusFiller2(new CountDownTimerAction(maxTime, timerAccessor, getTimer(),
                mapValue(String::valueOf, supplierOf(StringIds.countdownText)), NoOpExecutor.getInstance(), getComponent(), Clock::now));
        ViewActionCreator addAction = ActionFactory.listFiller(StringIds.summaryList, Predicates.isNotEmpty());
        // Everything redrawn per status: the status views, the cancel, pay and finish button
        // visibility, the summary list (filled only when not empty) and the map tracking.
        ValueAction progressAction = ViewActions.combineActions(viewLoader,
                ViewActions.combineActions(conditionalAction(cancelButton, ActionFactory.visibleWhen(getWaitingDriverEvents())),
                        conditionalAction(payButton, ActionFactory.visibleWhen(getInProgressEvents())),
                        conditionalAction(finishButton, ActionFactory.visibleWhen(getPaidEvents())),
                        ViewActions.forItems(fillerFor(StringIds.summaryList, addAction))),
                buildTrackingFlow(eventsOf(MapPositionEvents.class).getPositionPropagator()));
        // Stores the payment id and status, then dispatches to a dialog or to progressAction.
        ValueAction<TaxiStatusResponse> statusAction = buildStatusFlow(progressAction, orderAccessor, paymentIdAccessor);
        ValueAction wrapper = Actions.followedBy(statusAction, NoOpExecutor.getInstance());
        // Service request for this order with the last location, session and both accessors. It is
        // registered under "RUN_SERVICE_ACTION" and shared by the registrar, the dialog, the
        // resume listener and the confirmation check.
        VoidAction sendAction = namedValue("RUN_SERVICE_ACTION", ServiceActions.create(getContext(), orderId, productId, name,
                getComponent().getLocationService().getLastLocation(), getSessionInfo(), paymentIdAccessor, orderAccessor));
        // Hands the registrar the status pipeline, the request to run and the driver-confirmation
        // check on its network result.
        TaxiServiceRegistrar.register(getComponent(), wrapper, sendAction, buildDriverConfirmationFlow(sendAction, orderAccessor));
        // At setup, the stored status is run through statusAction and then redrawn, with a fresh
        // default waiting-for-driver response standing in when no status is stored yet.
        initializer.addAction(Actions.fromSupplier(Actions.followedBy(statusAction, Actions.withDefaultValue(progressAction, getEmptyOrderSupplier())),
                orderAccessor));
        registerDialogAction(sendAction);
        addFillerRow(initializer);
        registerResumeListener(sendAction);
        registerSetup(initializer);
        // Finish runs the refresh action and ignores the click value.
        initializer.addOnClick(finishButton, Actions.withoutValue(getRefreshAction()));
        initializer.addOnClick(cancelButton, buildCancelOrderAction(orderId));
        initializer.addOnClick(payButton, buildPaymentAction(orderId, productIdLong));
        // The details fragment is created lazily from the resolved product id.
        initializer.addFragment(() -> createMapFragment(productIdLong), StringIds.detailsContainer);
        // The map fragment in mapContainer uses TriggerMode.ALWAYS; the container itself is shown
        // only in the on-the-way and waiting states.
        initializer.addFragmentScreen("MAP_FRAGMENT", TaxiMapFragmentFactory.create(TriggerMode.ALWAYS), StringIds.mapContainer);
        // Every map click is accepted and opens the map activity with the current stored status.
        bindEvents(eventsOf(NavigationEvents.class).getMapClickEvents(),
                Consumers.forAction(buildMapFragmentAction(orderId, productIdLong, name, orderAccessor)), Predicates.any());
    }

    @Override
    public EventChannel<TaxiOrderStatus> getStatusEvents() {
        // Same channel that buildFinalStatusFlow publishes to, so subscribers get every status
        // shown on this screen.
        return eventsOf(TaxiStatusEvents.class).getStatusEvents();
    }

    @Override
    public EventChannel<Long> getTimeEvents() {
        // Time events come from the shared TaxiEventSource.
        return eventsOf(TaxiEventSource.class).getTimeEvents();
    }
}
