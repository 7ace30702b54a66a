/*
 * Runs a payment for the order read from the launching intent and turns each payment status it
 * receives into a final order result. setupPresenters wires this once per creation: a status
 * records a confirmation-time event, is stored in the saved paymentStatus holder, is reported to
 * the server unless it is UNKNOWN, and is then matched by type to a finishing action. Those
 * finishing actions are guarded: while the order is neither completed nor in UNKNOWN payment
 * state, they start a polling order-status check instead, and its results also end in
 * handleOrderResult. Registered countdown triggers count failed calls, and attempt records are
 * registered or reset in the attempt store as outcomes arrive. Saved state (payment status,
 * check-in-progress flag, check-started flag) lets a recreated screen resume without re-feeding
 * the order to the payment presenter or resending the purchase event.
 */
package eu.pelravex.vas.impl.order;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import app.events.filter.Predicates;

import app.predicate.CountdownTrigger;
import trigger.Finishable;

import app.cart.CartActions;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.lifecycle.SafeCycleOwner;
import eu.pelravex.operations.event.OperationEvent;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.checkout2.CheckOrderStatusTask;
import eu.pelravex.vas.checkout2.OrderStatusInfo;
import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.util.ViewUtils;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.NoOpAction;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.impl.ActivityScreen;
import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.query.GuardedOperationHandler;
import eu.pelravex.vas.query.OperationBindings;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.EventQueries;
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback;
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.fraudcase.AttemptTracker;
import eu.pelravex.vas.orders.OrderStatus;
import eu.pelravex.vas.matchers.OrderType;
import eu.pelravex.vas.localitems.LocalItemsSyncer;
import eu.pelravex.vas.checkout.TimeoutDialogs;
import eu.pelravex.vas.payment.PaymentExecutionAction;
import eu.pelravex.vas.payment.PaymentNotification;
import eu.pelravex.vas.payment.PaymentStatusInfo;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.entity.TypedResponse;

import binding.BoundAction;
import binding.OperationBinding;
import operation.binding.ResultListener;

import order.DialogCallbacks;
import order.PollingDelayListener;
import order.ResultRouter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import presenter.PaymentPresenter;
import presenter.PresenterState;

import presentation.DialogHostPresenter;

import app.text10.SpannableTextBuilder;

import dialogs.DialogFactories;
import dialogs4.ResourceDialogFactory;

import payment2.PaymentData;
import payment2.PaymentOrderResult;
import payment2.PaymentStatusListener;

import result.OrderOutcome;
import eu.pelravex.vas.order2.OrderProduct;
import result.OrderResult;
import eu.pelravex.vas.impl.order.model.SimpleOrderResult;

import com.dorrebex.android.toolkit.actions.DelayedAction;
import timer.PollingTimer;

import function.Getter;

import app.operations.QueryFilters;

import app.debounce.NoOpListener;

import app.view2.ViewHolder2;

import visibility.VisibilityRules;

public class BeforePaymentActivity extends BaseNavigationActivity {
    /**
     * Keys under which ValueHolderStateSaver saves the check-in-progress flag and the payment
     * status holder.
     */
    private static final String CHECK_ORDER_STATUS_IN_PROGRESS = "CheckOrderStatusInProgress";
    private static final String PAYMENT_STATE = "PaymentStateHolder";

    /**
     * Order read from the intent in onCreateActivity; initPayment skips the payment when it is
     * null, but most other methods dereference it directly.
     */
    private PaymentData order;
    /**
     * Last payment status received; isOrderUnknown reads it, so what is stored here decides
     * whether guarded actions proceed.
     */
    private ValueAccessor<PaymentStatus> paymentStatus;
    /**
     * True from the moment an order check is issued until its result arrives; onPause consults it
     * while finishing.
     */
    private ValueAccessor<Boolean> checkInProgress;
    /**
     * Set once startOrderCheck runs and carried across recreation in the instance-state bundle, so
     * the lifecycle listener only resumes checks that were actually started.
     */
    private boolean orderCheckStarted;
    /**
     * Stays null when there is no order or startPayment returns null; onStart then shows the
     * payment-unavailable dialog.
     */
    private PaymentCallback paymentPresenter;
    private PaymentCallback.PaymentStatusCallback paymentAction;
    private VoidAction errorAction;
    private VoidAction exitAction;
    /**
     * Created empty before the error dialog and the polling timer capture it, and given its real
     * check action only afterwards in setupPresenters.
     */
    private LazyAction checkAction;
    /**
     * Any close of the failure dialog ends the payment as failed.
     */
    private final DialogEventListener dialogListener = (event, dialog) -> onDialogClosed(event, dialog);

    /**
     * False when the payment has no attempt policy; otherwise compares the policy's auth method by
     * identity.
     */
    private static boolean isOrderType(PaymentData payment, AttemptPolicy.AuthMethod authMethod) {
        AttemptPolicy attemptPolicy = payment.getAttemptPolicy();
        return attemptPolicy != null && authMethod == attemptPolicy.getType();
    }

    private static Getter<PaymentStatus, PaymentStatus.Type> statusTypeGetter() {
        return PaymentStatus::getType;
    }

    /**
     * Shared by both back paths: the action runs only once the order is ready, otherwise the
     * screen takes the error exit directly.
     */
    private void executeWhenReady(VoidAction action) {
        if (isOrderReady()) {
            action.execute();
        } else {
            runErrorFlow();
        }
    }

    private void initPayment(EventSource<OperationEvent<ServiceOperation, Object>> eventSource, EventFilter<Object> eventFilter) {
        if (paymentPresenter == null && order != null) {
            ValueAction statusSetter = ActionCallbacks.fromSetter(paymentStatus);
            ValueAction<Object> unknownStatus = createGuardedAction(() -> onUnknownStatus());
            // Maps each status type to a status text operation followed by its handling; ERROR,
            // UNKNOWN and any unmatched type share the guarded unknown-status action, so all three
            // end as an UNKNOWN order result once the order is ready.
            Match match = new Match();
            // SUCCESS goes through createFinishedAction: it resets the attempt record unless the
            // order uses QR-code authorisation, then shows a FINISHED result once ready.
            match.when(PaymentStatus.Type.SUCCESS).then(ActionCallbacks.combine(createTextAction("PaymentStatus_SUCCESS"), createFinishedAction()));
            match.when(PaymentStatus.Type.FAILED).then(ActionCallbacks.combine(createTextAction("PaymentStatus_FAILURE"), ActionCallbacks.fromRunnable(this::onPaymentFailed)));
            // ABORTED registers an attempt and cancels; TIMEOUT registers an attempt and shows the
            // timeout result.
            match.when(PaymentStatus.Type.ABORTED).then(ActionCallbacks.combine(createTextAction("PaymentStatus_ABORTED"), ActionCallbacks.fromRunnable(() -> onAborted())));
            match.when(PaymentStatus.Type.ERROR).then(ActionCallbacks.combine(createTextAction("PaymentStatus_ERROR"), unknownStatus));
            match.when(PaymentStatus.Type.TIMEOUT).then(ActionCallbacks.combine(createTextAction("PaymentStatus_TIMEOUT"), ActionCallbacks.fromRunnable(() -> onTimeout())));
            match.when(PaymentStatus.Type.UNKNOWN).then(ActionCallbacks.combine(createTextAction("PaymentStatus_UNKNOWN"), unknownStatus));
            match.setDefault(unknownStatus);
            // The match is keyed on the status type through statusTypeGetter and becomes the
            // notify step that createNotifyAction runs, either directly or after the server
            // report.
            ValueAction<PaymentStatus> paymentAction = createNotifyAction(eventSource, eventFilter,
                    ActionCallbacks.fromHolder(ExecutionChain.from(ActionCallbacks.fromMatch(match)).mappedBy(statusTypeGetter()), paymentStatus));
            // Each status passes through three steps: a PurchaseConfirmationTime state event,
            // storing it in paymentStatus, and the notify step; the holder comes before the notify
            // step, whose guarded actions read it through isOrderReady.
            ValueAction paymentQuery = ActionCallbacks.combine(
                    createConfirmationTimeAction(),
                    statusSetter,
                    paymentAction);
            this.paymentAction = new PaymentStatusListener(paymentQuery);
            // The presenter keeps its state in the component state store and shows dialogs through
            // the dialog manager under fixed keys, running on the main executor.
            paymentPresenter = getPaymentModule().payment().startPayment(order.getOrderNumber(), this.paymentAction,
                    new PaymentPresenter(this, new PresenterState(getComponent().getStateStore(), "PAYMENT_ACTIVITY_PRESENTER"),
                            new DialogHostPresenter(getDialogManager(), "PAYMENT_DIALOG_PRESENTER"),
                            getComponent().getMainExecutor()));
        }
    }

    private ValueAction<Object> createFinishedAction() {
        ValueAction<Object> finished = createGuardedAction(() -> onFinishedStatus());
        return ActionCallbacks.combine((order) -> handleNonQrResult(order), finished);
    }

    private void handleNonQrResult(Object order) {
        if (!isOrderType(this.order, AttemptPolicy.AuthMethod.QR_CODE)) {
            notifyOrderDone();
        }
    }

    /**
     * ResultRouter pairs a delay listener, which feeds retry delays to the polling timer, with the
     * result listener below.
     */
    private ResultListener<OrderOutcome> createOrderStatusListener() {
        ValueAction<Integer> delayAction = createPollingTimer();
        PollingDelayListener delayListener = new PollingDelayListener(delayAction);
        ResultListener resultListener = new ResultListener<OrderResult>() {
            @Override
            public void onResult(OrderResult result) {
                // Cleared first so that onPause no longer treats the check as pending.
                checkInProgress.setValue(Boolean.FALSE);
                // Extra bookkeeping applies only while the payment status is UNKNOWN: a server
                // status of UNKNOWN or PAYMENT_TIMEOUT registers another attempt, FINISHED resets
                // the attempt record, and any other status leaves it alone. For example,
                // PAYMENT_TIMEOUT registers an attempt and is then still shown through
                // handleOrderResult.
                if (isOrderUnknown()) {
                    String status = result.getStatus();
                    if (!OrderStatus.UNKNOWN.name().equals(status)
                            && !OrderStatus.PAYMENT_TIMEOUT.name().equals(status)) {
                        if (OrderStatus.FINISHED.name().equals(status)) {
                            notifyOrderDone();
                        }
                    } else {
                        submitOrderStatus();
                    }
                }
                // Every result ends the screen here, whatever the payment status.
                handleOrderResult(result);
            }
        };
        return new ResultRouter(delayListener, resultListener);
    }

    private ValueAction<Object> createTextAction(String textToSend) {
        // Wraps the operation that sends the given text as an action that ignores its input value.
        return ActionCallbacks.fromRunnable(getComponent().getOperations().send(textToSend));
    }

    // Runs the action once the order is ready, otherwise starts checking the order status.
    private ValueAction<Object> createGuardedAction(VoidAction action) {
        return ExecutionChain.when(this::canProceed).otherwise(this::onCheckReady).then(action);
    }

    /**
     * The status argument is ignored; readiness depends only on the order and the stored payment
     * status.
     */
    private boolean canProceed(Object status) {
        return isOrderReady();
    }

    private void onUnknownStatus() {
        showStatus(new SimpleOrderResult(OrderStatus.UNKNOWN.name()));
    }

    /**
     * Overridable hooks; by default unknown-status and order results both end the flow through
     * finishWith.
     */
    protected void showStatus(OrderResult status) {
        finishWith(status);
    }

    protected void showOrderResult(OrderResult status) {
        this.finishWith(status);
    }

    /**
     * Not-ready branch of every guarded action: starts polling the order status.
     */
    private void onCheckReady(Object status) {
        startOrderCheck();
    }

    private void startOrderCheck() {
        // Set before executing, so a recreated screen or a restarted lifecycle knows to resume the
        // check.
        orderCheckStarted = true;
        checkAction.execute();
    }

    /**
     * Also reached whenever the failure dialog is closed.
     */
    protected void onPaymentFailed() {
        finishWith(new SimpleOrderResult(OrderStatus.PAYMENT_FAILED.name()));
    }

    /**
     * Shows the progress view with the payment-in-progress text; the visibility of the status view
     * follows VisibilityRules.
     */
    private void showProgress() {
        findViewById(ViewHolder2.getDefaultSecondaryId()).setVisibility(View.VISIBLE);
        ViewUtils.setVisibleOrGone(findViewById(WidgetIds.statusView), VisibilityRules.isVisible());
        ((TextView) findViewById(WidgetIds.statusText))
                .setText(getLocalizedText(MessageIds.paymentInProgressMessage));
    }

    private void showFailureDialog(int messageId) {
        // Uses the tag that the dialog listener is registered under in onCreateActivity and that
        // onStart checks, so a recreated screen neither loses the listener nor adds a second
        // dialog.
        showMessageDialog("PaymentActivity.FAILURE_DIALOG_TAG", messageId, MessageIds.failureDialogButton, dialogListener, DialogIconType.ERROR);
    }

    private void showMessageDialog(String tag, int messageId, int buttonId, DialogEventListener listener, DialogIconType type) {
        DialogFragment fragment = DialogFactories.with(this).create(buttonId, getLocalizedText(messageId), type);
        getDialogManager().showDialog(tag, fragment, listener);
    }

    private void notifyOrderDone() {
        // Clears the attempt record for this attempt context and current location once the order
        // is done.
        createOrderStatusHandler().reset(getAttemptContext(), currentPaymentState());
    }

    /**
     * Records an unresolved attempt against the order's attempt policy; does nothing for orders
     * without one.
     */
    private void submitOrderStatus() {
        AttemptPolicy attemptPolicy = order.getAttemptPolicy();
        if (attemptPolicy != null) {
            AttemptTracker tracker = createOrderStatusHandler();
            LocationBase location = currentPaymentState();
            tracker.register(attemptPolicy, getAttemptContext(), location);
        }
    }

    /**
     * A fresh tracker on each call over the same attempt store, so the attempt state lives in the
     * store, not in the tracker.
     */
    private AttemptTracker createOrderStatusHandler() {
        return new AttemptTracker(getAttemptStore());
    }

    private void finishWith(OrderResult status) {
        // The status event is sent before the result screen is shown.
        sendOrderStatusEvent(status);
        TimeoutDialogs.showResult(this, status);
    }

    private void sendOrderStatusEvent(OrderResult status) {
        // The confirmation time is cleared first because the flow is ending. The event name is
        // "OrderStatus_" plus the status, with the detail added only when non-empty; FINISHED with
        // no detail gives "OrderStatus_FINISHED".
        clearConfirmationTime();
        SpannableTextBuilder builder = SpannableTextBuilder.startWith("OrderStatus_")
                .append(OrderResult::getStatus)
                .appendIf(Predicates.notEmpty(OrderResult::getDetail), OrderResult::getDetail, "_");
        getComponent().getOperations().createWithName(Functions.fromBuilder(builder)).execute(status);
    }

    private LocationBase currentPaymentState() {
        return getComponent().getStateStore2().getCurrentLocation();
    }

    private void sendBuyProducts() {
        // Products come from the launching intent and go out as a BuyProducts operation whose name
        // is formatted with the order id; this runs only on first creation.
        ArrayList<OrderProduct> products = PaymentOrderResult.getOrderProducts(getIntent());
        getComponent().getOperations().createWithParams("BuyProducts",
                Consumers.of(Predicates.alwaysTrue(), CartActions.forName(Functions.formatWith(order.getId())), CartActions.allItems()))
                .execute(products);
    }

    private boolean isOrderUnknown() {
        PaymentStatus status = this.paymentStatus.getValue();
        return status != null && status.getType() == PaymentStatus.Type.UNKNOWN;
    }

    /**
     * Guarded actions and both back paths wait on this condition.
     */
    protected boolean isOrderReady() {
        return this.order.isCompleted() || isOrderUnknown();
    }

    protected long getOrderId() {
        return order.getId();
    }

    protected PaymentData readOrder() {
        return PaymentOrderResult.getOrderResult(getIntent());
    }

    // Re-runs the order status check after the delay (in seconds) given to the returned action.
    private ValueAction<Integer> createPollingTimer() {
        // The timer and DelayedAction wrap checkAction; the lifecycle listener and the returned
        // action share the same realAction.
        PollingTimer timer = new PollingTimer(2500L, getComponent());
        VoidAction realAction = new DelayedAction(100, timer, checkAction);
        getComponent().registerListener(new SafeCycleOwner.SafeCycleListener() {
            @Override
            public void onSafeCycleStarted() {
                // After a lifecycle restart the check resumes only when one had been started; on
                // stop the timer is rescheduled with 100.
                if (orderCheckStarted) {
                    realAction.execute();
                }
            }

            @Override
            public void onSafeCycleStopped() {
                timer.schedule(100);
            }
        });
        return (time) -> delayThenExecute(timer, realAction, time);
    }

    private static void delayThenExecute(PollingTimer timer, VoidAction realAction, Integer time) {
        // The delay is given in seconds: a value of 5 sets a 5000 ms timeout before realAction
        // runs.
        timer.setTimeout(TimeUnit.SECONDS.toMillis(time.intValue()));
        realAction.execute();
    }

    /**
     * Starts a local item sync only when the session still holds pending items.
     */
    private void clearPendingOrder() {
        if (hasPendingOrder()) {
            LocalItemsSyncer.startSync(this);
        }
    }

    private boolean hasPendingOrder() {
        return getSettings().getSession().hasPendingItems();
    }

    private void runErrorFlow() {
        // Clears the confirmation-time event, then finishes through the inherited finish action
        // with a null value.
        clearConfirmationTime();
        getFinishAction().execute(null);
    }

    private EventSource<OperationEvent<ServiceOperation, Object>> getEvents() {
        return getComponent().getEventHub().getEvents();
    }

    private ValueAction<Long> createCheckAction(EventSource<OperationEvent<ServiceOperation, Object>> eventSource, EventFilter<Object> eventFilter) {
        // After three counted check failures the trigger runs errorAction, the retry-or-exit
        // dialog; this counter is created cyclic, unlike the notify counter.
        Finishable errorCounter = createErrorCounter(3, errorAction, "PaymentActivity.CHECK_ORDER_ERROR_COUNTER", true);
        ResultListener<OrderOutcome> listener = createOrderStatusListener();
        OperationBinding<ServiceOperation, TypedResponse<OrderStatusInfo>> operation = createCheckPresenter(eventSource, eventFilter, errorCounter);
        // Marks the check as in progress before the order-status check runs; the result listener
        // clears the flag again.
        return ActionCallbacks.combine((Long id) -> markCheckInProgress(id),
                getOperationFactory().buildOrderCheck(operation, listener, CheckOrderStatusTask::new));
    }

    // An UNKNOWN status is handled directly; any other status is reported to the server first.
    private ValueAction<PaymentStatus> createNotifyAction(EventSource<OperationEvent<ServiceOperation, Object>> eventSource, EventFilter<Object> eventFilter, VoidAction notify) {
        // A non-cyclic countdown of 2 whose action is notify itself, so repeated report failures
        // still lead to the status being handled.
        Finishable errorCounter = createErrorCounter(2, notify, "PaymentActivity.NOTIFY_PAYMENT_ERROR_COUNTER", false);
        // The report goes out as a notify_status operation on SingleResultResponse, built from the
        // status by toStatusModel, with notify adapted as its follow-up action.
        BoundAction operation = OperationBindings.create(EventQueries.bind(eventFilter,
                new GuardedOperationHandler(errorCounter),
                getComponent().getOperationsFor(SingleResultResponse.class),
                eventSource),
                ActionAdapters.fromAction(notify),
                status -> toStatusModel(status),
                getComponent(),
                "notify_status");
        return ExecutionChain.when(Predicates.compose(Predicates.equalTo(PaymentStatus.Type.UNKNOWN), PaymentStatus::getType))
                .then(notify)
                .otherwise(operation);
    }

    /**
     * Wraps the order id and the status into a payment notification request.
     */
    private PaymentExecutionAction toStatusModel(PaymentStatus o) {
        return new PaymentExecutionAction(new PaymentNotification(new PaymentStatusInfo(
                getOrderId(),
                o
        )));
    }

    /**
     * Exit confirmation shown on back: one callback does nothing so the screen stays, and the
     * other runs leave.
     */
    private VoidAction createExitDialogAction(VoidAction leave) {
        return ActionCallbacks.fromValue(new DialogPresenter<>(getDialogHost(), "PaymentActivity.EXIT_MESSAGE_DIALOG_ACTION",
                new DialogCallbacks(NoOpAction.INSTANCE, leave),
                (new ResourceDialogFactory<>(this, getString(MessageIds.dialogTitle), MessageIds.exitDialogPositiveButton,
                        MessageIds.dialogNegativeButton, false, Functions.identity(), DialogIconType.QUESTION))::create),
                getLocalizedText(MessageIds.exitPaymentMessage));
    }

    /**
     * Error dialog offered after repeated check failures; setupPresenters passes checkAction as
     * the retry and the error flow as exitAction.
     */
    private VoidAction createErrorDialogAction(VoidAction exitAction, VoidAction palyAction) {
        DialogCallbacks callbacks = new DialogCallbacks(palyAction, exitAction);
        ResourceDialogFactory factory = new ResourceDialogFactory<>(
                this,
                getString(MessageIds.dialogTitle),
                MessageIds.errorDialogPositiveButton,
                MessageIds.dialogNegativeButton,
                false,
                Functions.identity(),
                DialogIconType.ERROR
        );
        return ActionCallbacks.fromValue(new DialogPresenter<>(getDialogHost(), "PaymentActivity.OPERATION_ERROR_DIALOG_ACTION", callbacks, factory::create),
                getLocalizedText(MessageIds.operationErrorMessage));
    }

    /**
     * Registers the trigger with the component under tag, then returns it so bindings can report
     * to it.
     */
    private Finishable createErrorCounter(int errorAttempts, VoidAction exitAction, String tag, boolean cyclic) {
        CountdownTrigger trigger = new CountdownTrigger(errorAttempts, exitAction, cyclic);
        getComponent().registerTrigger(tag, trigger);
        return trigger;
    }

    /**
     * Binds operations selected by the TypedResponse class to the filtered event source, with
     * failures counted by finish.
     */
    private OperationBinding<ServiceOperation, TypedResponse<OrderStatusInfo>> createCheckPresenter(EventSource<OperationEvent<ServiceOperation, Object>> eventSource, EventFilter<Object> eventFilter, Finishable finish) {
        OperationBinding operation = QueryFilters.selectByClass(
                getComponent(),
                ObjectUtils.castClass(TypedResponse.class),
                NoOpListener.INSTANCE);
        return EventQueries.bind(eventFilter, new GuardedOperationHandler(finish), operation, eventSource);
    }

    /**
     * The order id is ignored; only the flag changes.
     */
    private void markCheckInProgress(Long orderId) {
        checkInProgress.setValue(Boolean.TRUE);
    }

    /**
     * Page event stamped with the current time from settings.
     */
    private Page createPurchaseTimeEvent(Object x) {
        return new Page("PAYMENT", "PurchaseConfirmationTime", getSettings().currentTime());
    }

    private void onDialogClosed(DialogEvent which, DialogFragment source) {
        this.onPaymentFailed();
    }

    /**
     * The attempt is registered before cancelling, so the aborted payment is recorded.
     */
    private void onAborted() {
        this.submitOrderStatus();
        this.finishWithResult(RESULT_CANCELED);
    }

    /**
     * Registers the attempt, then ends with the timeout request that TimeoutDialogs builds.
     */
    private void onTimeout() {
        submitOrderStatus();
        finishWith(TimeoutDialogs.createTimeoutRequest());
    }

    /**
     * Publishes the PurchaseConfirmationTime state event for each payment status;
     * clearConfirmationTime propagates the same name when the flow ends.
     */
    private ValueAction<Object> createConfirmationTimeAction() {
        return getComponent().getStateEvents().getPublisher().createEvent("PurchaseConfirmationTime", (x) -> createPurchaseTimeEvent(x));
    }

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // The order and both saved holders must exist before setupPresenters, which reads them
        // while wiring the payment and the checks.
        orderCheckStarted = readOrderCheckStarted(savedInstanceState);
        order = this.readOrder();
        getDialogManager().registerListener("PaymentActivity.FAILURE_DIALOG_TAG", this.dialogListener);
        showPaymentView();
        // The holders restore their values after recreation; checkInProgress defaults to FALSE so
        // onPause can unbox it.
        paymentStatus = ValueHolderStateSaver.createSavedHolder(getComponent(), PAYMENT_STATE);
        checkInProgress = ValueHolderStateSaver.createSavedHolder(getComponent(), CHECK_ORDER_STATUS_IN_PROGRESS, Boolean.FALSE);
        setupPresenters(savedInstanceState);
        // The purchase event goes out only on first creation, never after recreation.
        if (savedInstanceState == null) {
            sendBuyProducts();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.beforePaymentLayout;
    }

    private static boolean readOrderCheckStarted(Bundle savedInstanceState) {
        return savedInstanceState != null && savedInstanceState.getBoolean("BeforePaymentActivity.ORDER_CHECK_STARTED");
    }

    /**
     * The order of steps matters: checkAction exists before the error dialog and the check action
     * capture it, errorAction exists before createCheckAction builds its error counter, and the
     * real check action is set only once it has been built.
     */
    private void setupPresenters(Bundle savedInstanceState) {
        EventSource<OperationEvent<ServiceOperation, Object>> eventSource = getEvents();
        EventFilter<Object> eventFilter = OperationEvents.combinedEvents();
        checkAction = new LazyAction();
        VoidAction exitAction = () -> runErrorFlow();
        errorAction = createErrorDialogAction(exitAction, checkAction);
        ValueAction checkOrderAction = createCheckAction(eventSource, eventFilter);
        // The check always targets this order's id.
        checkAction.setRealAction(ActionCallbacks.fromValue(checkOrderAction, Long.valueOf(getOrderId())));
        this.exitAction = createExitDialogAction(exitAction);
        // The payment starts only after the check and exit actions exist, because status handling
        // may start a check.
        initPayment(eventSource, eventFilter);
        restorePayment(savedInstanceState);
    }

    private void restorePayment(Bundle savedInstanceState) {
        // On first creation only: a free order, whose order number equals the FREE_ORDER code, is
        // reported as successful at once; any other order is handed to the payment presenter.
        if (savedInstanceState == null && paymentPresenter != null) {
            if (OrderType.FREE_ORDER.getCode().equals(order.getOrderNumber())) {
                this.paymentAction.onStatus(PaymentStatus.successStatus);
            } else {
                paymentPresenter.onResult(order);
            }
        }
    }

    private void showPaymentView() {
        showProgress();
    }

    @Override
    protected void onPause() {
        // If the screen is finishing while the payment is UNKNOWN and an order check has not
        // answered yet, that attempt is registered before leaving.
        if (isFinishing() && isOrderUnknown() && checkInProgress.getValue().booleanValue()) {
            submitOrderStatus();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by readOrderCheckStarted when the screen is recreated.
        outState.putBoolean("BeforePaymentActivity.ORDER_CHECK_STARTED", orderCheckStarted);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key asks for exit confirmation once the order is ready.
        executeWhenReady(exitAction);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null presenter means the payment never started; the isDialogAdded check keeps restarts
        // from stacking duplicate failure dialogs.
        if (paymentPresenter == null && !getDialogManager().isDialogAdded("PaymentActivity.FAILURE_DIALOG_TAG")) {
            showFailureDialog(MessageIds.paymentUnavailableMessage);
        }
    }

    protected void clearConfirmationTime() {
        getComponent().getStateEvents().getDispatcher().propagateEvent("PurchaseConfirmationTime");
    }

    @Override
    protected ActivityScreen createScreen() {
        ActivityScreen screen = super.createScreen();
        // The screen's own back action shows the retry-or-exit error dialog instead, also only
        // once the order is ready.
        screen.setBackAction(() -> this.onDialogBack());
        return screen;
    }

    private void onDialogBack() {
        executeWhenReady(errorAction);
    }

    /**
     * Reached through the guarded SUCCESS action, so the order is ready at this point.
     */
    private void onFinishedStatus() {
        handleOrderResult(new SimpleOrderResult(OrderStatus.FINISHED.name()));
    }

    /**
     * Starts syncing leftover local items before showing the result.
     */
    private void handleOrderResult(OrderResult order) {
        clearPendingOrder();
        showOrderResult(order);
    }
}
