/*
 * Polls the order-status service for one taxi order as a WorkManager job and mirrors its status in
 * a notification. runJob reads the Bundle that enqueueJob stored under the order id and fetches
 * the current status synchronously. It converts the reply to a TaxiStatusResponse and dispatches
 * on the status through a Match to an action, most of which update the notification only when the
 * status differs from the one the previous run saved in the Bundle. It then decides whether to
 * enqueue another run and reports the result, while failures go to handleFailure. The Bundle
 * carries state between runs: the start time, the last response and the per-status notification
 * configs.
 */
package eu.pelravex.vas.standalone.taxi.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.NetworkType;
import androidx.work.WorkerParameters;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import kotlin.Unit;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.Match;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.checkout2.CheckOrderStatusParams;
import eu.pelravex.vas.checkout2.OrderApi;
import eu.pelravex.vas.checkout2.OrderStatusInfo;
import eu.pelravex.vas.context.ContextExtra;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.taxi.model.TaxiStatusResponse;
import eu.pelravex.vas.taxi.model.TaxiStatusResponseIntentManipulator;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.extras.BundleUtils;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.job.BaseJob;
import eu.pelravex.vas.location2.LocationArgument;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.matchers.ResultHolder;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.notificationui.NotificationConfig;
import eu.pelravex.vas.notificationui.NotificationFactory;
import eu.pelravex.vas.notificationui.NotificationId;
import eu.pelravex.vas.notifications.NotificationService;
import eu.pelravex.vas.orders.PaymentError;
import eu.pelravex.vas.product.ProductIdIntentManipulator;
import eu.pelravex.vas.standalone.taxi.TaxiValueExtractors;
import eu.pelravex.vas.util.ObjectUtils;

import app.intent.callers.IntentModifierList;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.operations.OperationFactories;

import orderid.OrderIdExtra;

import taxi.TaxiNameIntent;
import taxi.TaxiStatusFilters;
import taxi.TaxiStatusTexts;

import taxijob.LifecycleState;
import taxijob.MaxWaitExtra;
import taxijob.ResultReporter;
import taxijob.StartTimeExtra;
import taxijob.StatusConfigs;

/**
 * Each run is tied to one order id, which links the WorkManager input data to the Bundle kept by
 * BaseJob.
 */
public class CheckWaitingTaxiJob extends BaseJob {
    /**
     * Lower bound for the poll interval, and the interval used after a failure when no earlier
     * response is known.
     */
    private static final long MIN_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15L);
    /**
     * Two hours, passed as a constant to the scheduled notification repository when the order
     * first enters WAITING_FOR_DRIVER_CONFIRMATION.
     */
    private static final long MAX_WAIT_MILLIS = TimeUnit.HOURS.toMillis(2L);
    /**
     * Static and non-final, so every request built by applyDelay after a change picks up the new
     * network requirement.
     */
    static NetworkType networkType = NetworkType.CONNECTED;

    public CheckWaitingTaxiJob(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    private static int getMaxWaitSeconds(Bundle bundle) {
        return MaxWaitExtra.fromBundle(bundle);
    }

    /**
     * Derives the retry delay from the last known response, or falls back to 15 seconds when there
     * is none.
     */
    private static long getPollIntervalMillis(Optional<TaxiStatusResponse> optional) {
        return (Long) optional.map(response -> computeCheckInterval(response)).orElseDefault(MIN_INTERVAL_MILLIS);
    }

    /**
     * Returns seconds: 2 while a started ride is in progress, otherwise the response capacity, or
     * 5 when capacity is 0. For example, capacity 40 gives 40 seconds.
     */
    private static long getNextCheckDelaySeconds(boolean inProgressStarted, TaxiStatusResponse taxiStatusResponse) {
        return inProgressStarted ? 2L : taxiStatusResponse.getCapacity() == 0 ? 5L : taxiStatusResponse.getCapacity();
    }

    /**
     * Runs inside BaseJob.enqueue for each new request; the caller's valueAction runs last, so its
     * delay or constraints are applied to a request that already carries the order id.
     */
    private static Unit prepareRequest(Long orderId, Bundle bundle, ValueAction valueAction, OneTimeWorkRequest.Builder request) {
        // The Bundle cannot go into WorkManager Data, so it is stored on the side under the class
        // and order id, and runJob takes it back by the same pair.
        BaseJob.storeBundle(CheckWaitingTaxiJob.class, orderId, BundleUtils.wrap(bundle));
        // The key must match the one runJob reads; a mismatch would make runJob look up order id
        // 0.
        request.setInputData(new Data.Builder().putLong("orderId", orderId).build());
        valueAction.execute(request);
        return Unit.INSTANCE;
    }

    private VoidAction buildPaymentAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Converter<TaxiStatusResponse, String> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onWaitingForPayment(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    private VoidAction buildCancelledAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Optional<TaxiOrderStatus> optional, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onCancelledByDriver(optional, bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    /**
     * Maps the raw service result to the model; missing minutes and arrival values become 0 and a
     * missing amount becomes BigDecimal.ZERO.
     */
    private static TaxiStatusResponse toStatusResponse(ResultHolder<OrderStatusInfo> resultHolder, long startTime) {
        OrderStatusInfo result = resultHolder.getResult();
        // Enum.valueOf throws IllegalArgumentException for an unknown or null status string, and
        // runJob's generic catch sends that to handleFailure.
        TaxiOrderStatus status = TaxiOrderStatus.valueOf(resultHolder.getResult().getStatus());
        // An empty or null sub-status means no payment error, so PaymentError.parse only sees
        // non-empty text.
        PaymentError paymentError = TextUtils.isEmpty(result.getSubStatus()) ? null : PaymentError.parse(result.getSubStatus());
        Integer minutes = (Integer) TaxiValueExtractors.getMinutes().convert(result);
        Integer estimatedArrival = (Integer) TaxiValueExtractors.estimatedArrivalValue().convert(result);
        BigDecimal amount = (BigDecimal) TaxiValueExtractors.paymentAmountExtractor().convert(result);
        LatLng location = (LatLng) TaxiValueExtractors.currentLocationExtractor().convert(result);
        return new TaxiStatusResponse(status, ObjectUtils.intOrDefault(minutes, 0), ObjectUtils.intOrDefault(estimatedArrival, 0), ObjectUtils.firstNonNull(amount, BigDecimal.ZERO), Long.valueOf(startTime), paymentError, location);
    }

    /**
     * Copies every extra the job needs from the Bundle, plus the fresh response, into one writer
     * so the notification's intent carries the full order state.
     */
    private static IntentWriter buildTaxiParams(Bundle bundle, TaxiStatusResponse taxiStatusResponse) {
        Long productId = ProductIdIntentManipulator.getProductIdFromBundle(bundle);
        String taxiName = TaxiNameIntent.fromBundle(bundle);
        LocationBase location = LocationArgument.getFromBundle(bundle);
        IntentModifierList intentModifierList = new IntentModifierList();
        intentModifierList.add(new MaxWaitExtra(getMaxWaitSeconds(bundle)));
        intentModifierList.add(new ContextExtra(ContextExtra.fromBundle(bundle)));
        intentModifierList.add(new OrderIdExtra(getOrderId(bundle)));
        intentModifierList.add(new ProductIdIntentManipulator(productId));
        intentModifierList.add(new TaxiNameIntent(taxiName));
        intentModifierList.add(new TaxiStatusResponseIntentManipulator(taxiStatusResponse));
        intentModifierList.add(new LocationArgument(location));
        intentModifierList.add(new StartTimeExtra(StartTimeExtra.fromBundle(bundle)));
        return intentModifierList;
    }

    /**
     * Half the capacity, in milliseconds, but never below 15 seconds. For example, capacity 60
     * gives 30000 ms, while capacity 10 gives 5000 ms, which is raised to 15000.
     */
    private static Long computeCheckInterval(TaxiStatusResponse taxiStatusResponse) {
        return Math.max(TimeUnit.SECONDS.toMillis(taxiStatusResponse.getCapacity()) / 2L, MIN_INTERVAL_MILLIS);
    }

    /**
     * Enqueues the next run for the order stored in the Bundle after the given delay in
     * milliseconds.
     */
    private static void scheduleCheck(long delayMillis, Bundle bundle) {
        enqueueJob(getOrderId(bundle), bundle, request -> applyDelay(delayMillis, request));
    }

    /**
     * Both the delay and the network constraint are set here, so a delayed check waits for the
     * required connectivity.
     */
    private static void applyDelay(long delayMillis, OneTimeWorkRequest.Builder request) {
        request.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).setConstraints(new Constraints.Builder().setRequiredNetworkType(networkType).build());
    }

    /**
     * Only the first exception's HTTP status code is reported, as a network result.
     */
    private static void reportHttpError(ResultReporter resultReporter, HttpStatusException httpStatusException, HttpStatusException httpStatusException2) {
        resultReporter.report(NetworkResultImpl.ofStatus(httpStatusException.getStatusCode()));
    }

    // Reports the failure unless the order is still awaiting driver confirmation within the
    // maximum wait time; keeps polling for up to 30 minutes after the first check.
    private static <E> void handleFailure(Bundle bundle, long startTime, E error, ValueAction<? super E> valueAction, Optional<TaxiStatusResponse> optional) {
        // Elapsed times compare this against startTime, which is also a System.nanoTime value kept
        // in the Bundle.
        long nanoTime = System.nanoTime();
        // A known earlier status other than waiting-for-confirmation means the error is reported
        // at once.
        if (optional.isPresent() && optional.orElseThrow().getStatus() != TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION) {
            valueAction.execute(error);
        } else if (TimeUnit.SECONDS.toNanos(getMaxWaitSeconds(bundle)) + startTime < nanoTime) {
            valueAction.execute(error);
        }
        // The retry is decided apart from reporting, so a reported error can still be followed by
        // another check.
        if (startTime + TimeUnit.MINUTES.toNanos(30L) > nanoTime) {
            scheduleCheck(getPollIntervalMillis(optional), bundle);
        }
    }

    /**
     * Used by cancelCheck, so that request runs with no delay and without the network constraint
     * that applyDelay adds.
     */
    private static void clearDelay(OneTimeWorkRequest.Builder request) {
        request.setInitialDelay(0L, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the notification repository for the request key only when the new status is in the
     * paid-or-cancelled set; other statuses do nothing here.
     */
    private void runIfEnabled(NotificationId notificationId, TaxiOrderStatus taxiOrderStatus) {
        if (TaxiStatusFilters.getPaidOrCancelledStatuses().contains(taxiOrderStatus)) {
            NotificationFactory.createNotificationRepository(getContext()).execute(notificationId);
        }
    }

    /**
     * Enqueues a check for the order that starts with no delay.
     */
    public static void cancelCheck(Long orderId, Bundle bundle) {
        enqueueJob(orderId, bundle, request -> clearDelay(request));
    }

    /**
     * A null order id enqueues nothing, so no Bundle is stored for it.
     */
    private static void enqueueJob(Long orderId, Bundle bundle, ValueAction<OneTimeWorkRequest.Builder> valueAction) {
        if (orderId != null) {
            BaseJob.enqueue(CheckWaitingTaxiJob.class, orderId, request -> prepareRequest(orderId, bundle, valueAction, request));
        }
    }

    /**
     * True only when the order is IN_PROGRESS and the current lifecycle event is START; this
     * selects the 2-second poll.
     */
    private static boolean isInProgressStarted(TaxiOrderStatus taxiOrderStatus) {
        LifecycleEvent value = LifecycleState.current().getValue();
        return taxiOrderStatus == TaxiOrderStatus.IN_PROGRESS && value == LifecycleEvent.START;
    }

    /**
     * True when there was no earlier status or it differs, so the on-state actions fire once per
     * transition into a status.
     */
    private static boolean isNotInState(Optional<TaxiOrderStatus> optional, TaxiOrderStatus taxiOrderStatus) {
        return !optional.isPresent() || optional.orElseThrow() != taxiOrderStatus;
    }

    /**
     * Unlike the other status handlers, this one has no previous-status check, so the notification
     * is refreshed on every run that sees WAITING_FOR_PAYMENT.
     */
    private void onWaitingForPayment(Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    /**
     * Shows the notification only on entering CANCELLED_BY_DRIVER, not on repeated checks.
     */
    private void onCancelledByDriver(Optional<TaxiOrderStatus> optional, Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        if (isNotInState(optional, TaxiOrderStatus.CANCELLED_BY_DRIVER)) {
            showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
        }
    }

    private VoidAction buildConfirmationAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Optional<TaxiOrderStatus> optional, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onConfirmationTimeout(optional, bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    /**
     * One key per order id, shared by updates, dismissal and scheduling, so they all act on the
     * same notification.
     */
    private static NotificationId getRequestKey(Bundle bundle) {
        return TaxiValueExtractors.createDateRange(getOrderId(bundle));
    }

    /**
     * Converts the response into a message and a sub-message, writes the order extras into the
     * config's intent, then updates the notification under the order's key.
     */
    private void showNotification(Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        CharSequence message = converter.convert(taxiStatusResponse);
        CharSequence subMessage = converter2.convert(taxiStatusResponse);
        // This must happen before the builder is taken from the config so the notification's
        // intent holds the current extras.
        buildTaxiParams(bundle, taxiStatusResponse).writeToIntent(notificationConfig.createIntent());
        NotificationService.Provider.get(getContext()).update(getRequestKey(bundle), notificationConfig.toNotificationBuilder(getContext()).n(message).m(subMessage));
    }

    /**
     * Acts only on entering WAITING_FOR_DRIVER_CONFIRMATION: it creates the scheduled repository
     * for this order's key with the two-hour constant, then shows the notification.
     */
    private void onConfirmationTimeout(Optional<TaxiOrderStatus> optional, Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        if (!optional.isPresent() || optional.orElseThrow() != TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION) {
            NotificationFactory.createScheduledRepository(getContext(), getRequestKey(bundle), Functions.constant(MAX_WAIT_MILLIS)).execute(null);
            showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
        }
    }

    private static long getOrderId(Bundle bundle) {
        return OrderIdExtra.fromBundle(bundle);
    }

    private VoidAction buildInProgressAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Optional<TaxiOrderStatus> optional, Converter<TaxiStatusResponse, String> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onInProgress(optional, bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    private void onInProgress(Optional<TaxiOrderStatus> optional, Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        if (isNotInState(optional, TaxiOrderStatus.IN_PROGRESS)) {
            showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
        }
    }

    private VoidAction buildOnTheWayAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Optional<TaxiOrderStatus> optional, Converter<TaxiStatusResponse, String> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onTaxiOnTheWay(optional, bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    private static OrderApi getTaxiApi() {
        return OperationFactories.getService(OrderApi.class);
    }

    /**
     * On entering TAXI_ON_THE_WAY the existing notification is dismissed before a new one is
     * shown; on later checks in the same state the config is made non-intrusive and the
     * notification is updated in place.
     */
    private void onTaxiOnTheWay(Optional<TaxiOrderStatus> optional, Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        if (isNotInState(optional, TaxiOrderStatus.TAXI_ON_THE_WAY)) {
            NotificationFactory.createDismissAction(getContext(), getRequestKey(bundle)).execute();
        } else {
            notificationConfig.setIntrusive(false);
        }
        showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    private VoidAction buildNotConfirmedAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Optional<TaxiOrderStatus> optional, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onNotConfirmedByDriver(optional, bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    private void onNotConfirmedByDriver(Optional<TaxiOrderStatus> optional, Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        if (isNotInState(optional, TaxiOrderStatus.NOT_CONFIRMED_BY_DRIVER)) {
            showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
        }
    }

    private VoidAction buildTaxiWaitingAction(TaxiStatusResponse taxiStatusResponse, Bundle bundle, NotificationConfig notificationConfig, Optional<TaxiOrderStatus> optional, Converter<TaxiStatusResponse, String> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        return () -> onTaxiWaiting(optional, bundle, notificationConfig, taxiStatusResponse, converter, converter2);
    }

    private void onTaxiWaiting(Optional<TaxiOrderStatus> optional, Bundle bundle, NotificationConfig notificationConfig, TaxiStatusResponse taxiStatusResponse, Converter<TaxiStatusResponse, ? extends CharSequence> converter, Converter<TaxiStatusResponse, CharSequence> converter2) {
        if (isNotInState(optional, TaxiOrderStatus.TAXI_WAITING)) {
            showNotification(bundle, notificationConfig, taxiStatusResponse, converter, converter2);
        }
    }

    @Override
    protected ListenableWorker.Result runJob(Data data) {
        // The order id from input data finds the stored Bundle; a missing id reads as 0.
        Bundle bundle = BundleUtils.unwrap(BaseJob.takeBundle(CheckWaitingTaxiJob.class, data.getLong("orderId", 0L)));
        // With no Bundle there is nothing to check, and returning success keeps WorkManager from
        // retrying.
        if (bundle == null) {
            return ListenableWorker.Result.success();
        }
        ResultReporter resultReporter = new ResultReporter(getContext());
        // The first run records the current nanoTime as the start; later runs reuse the stored
        // value, so the maxWait and 30-minute windows count from the first check.
        long startTime = ObjectUtils.firstNonNull(StartTimeExtra.fromBundle(bundle), Long.valueOf(System.nanoTime())).longValue();
        StartTimeExtra.putToBundle(bundle, Long.valueOf(startTime));
        // The response saved by the last rescheduling run; its status drives the transition checks
        // and, on failure, the retry interval.
        Optional<TaxiStatusResponse> previousResponse = TaxiStatusResponseIntentManipulator.fromBundle(bundle);
        Optional previousStatus = previousResponse.map(TaxiValueExtractors.statusExtractor());
        try {
            Converter createStatusMessage = TaxiStatusTexts.createStatusMessage(getContext(), TaxiValueExtractors.statusExtractor(), Functions.constant(TaxiNameIntent.fromBundle(bundle)));
            Converter createOnTheWayMessage = TaxiStatusTexts.createOnTheWayMessage(getContext(), TaxiValueExtractors.statusExtractor(), TaxiStatusResponse::getRating);
            long orderId = getOrderId(bundle);
            Map<TaxiOrderStatus, NotificationConfig> configs = StatusConfigs.fromBundle(bundle);
            // A blocking network call; an HTTP error arrives as HttpStatusException and any other
            // failure falls through to the generic catch.
            TaxiStatusResponse statusResponse = toStatusResponse((TypedResponse) getTaxiApi().checkOrderStatus(CheckOrderStatusParams.forCheckOrderStatus(orderId)).execute(), startTime);
            TaxiOrderStatus status = statusResponse.getStatus();
            // The config for this status comes from the Bundle; the action for that status
            // receives it as is.
            NotificationConfig notificationConfig = configs.get(status);
            // Each status is mapped to a prepared action, and statuses without a branch fall to
            // the no-op default.
            Match match = new Match<>();
            match.when(TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION).then(buildConfirmationAction(statusResponse, bundle, notificationConfig, previousStatus, createStatusMessage, createOnTheWayMessage));
            match.when(TaxiOrderStatus.NOT_CONFIRMED_BY_DRIVER).then(buildNotConfirmedAction(statusResponse, bundle, notificationConfig, previousStatus, createStatusMessage, createOnTheWayMessage));
            match.when(TaxiOrderStatus.TAXI_ON_THE_WAY).then(buildOnTheWayAction(statusResponse, bundle, notificationConfig, previousStatus, createStatusMessage, createOnTheWayMessage));
            match.when(TaxiOrderStatus.TAXI_WAITING).then(buildTaxiWaitingAction(statusResponse, bundle, notificationConfig, previousStatus, createStatusMessage, createOnTheWayMessage));
            match.when(TaxiOrderStatus.IN_PROGRESS).then(buildInProgressAction(statusResponse, bundle, notificationConfig, previousStatus, createStatusMessage, createOnTheWayMessage));
            // This branch gets no previous status, which matches onWaitingForPayment ignoring
            // transitions.
            match.when(TaxiOrderStatus.WAITING_FOR_PAYMENT).then(buildPaymentAction(statusResponse, bundle, notificationConfig, createStatusMessage, createOnTheWayMessage));
            match.when(TaxiOrderStatus.CANCELLED_BY_DRIVER).then(buildCancelledAction(statusResponse, bundle, notificationConfig, previousStatus, createStatusMessage, createOnTheWayMessage));
            match.setDefault(NoOpExecutor.getInstance());
            VoidAction voidAction = (VoidAction) match.getResult(status);
            // Guards against a null result from the Match even though a default is set.
            if (voidAction != null) {
                voidAction.execute();
            }
            // Runs after the status action, so the paid-or-cancelled handling for the key follows
            // any notification update above.
            runIfEnabled(getRequestKey(bundle), status);
            // Only this path writes the new response back into the Bundle, so the transition
            // checks in the next run compare against the last rescheduled status.
            rescheduleIfNeeded(bundle, status, statusResponse);
            // Reported last, after the notification and the next check are handled.
            resultReporter.reportResult(new TaxiStatusResponseIntentManipulator(statusResponse));
        } catch (HttpStatusException e) {
            // HTTP failures report their status code through reportHttpError, and the earlier
            // response decides retry timing.
            handleFailure(bundle, startTime, e, error -> reportHttpError(resultReporter, e, error), previousResponse);
        } catch (Exception e2) {
            // Any other exception, such as an unknown status string, is reported as a generic
            // error under the same retry rules.
            handleFailure(bundle, startTime, e2, resultReporter::reportError, previousResponse);
        }
        return ListenableWorker.Result.success();
    }

    /**
     * Decides whether polling continues after a successful check; if neither condition holds, no
     * further run is enqueued and the chain stops.
     */
    private static void rescheduleIfNeeded(Bundle bundle, TaxiOrderStatus taxiOrderStatus, TaxiStatusResponse taxiStatusResponse) {
        boolean isInProgressStarted = isInProgressStarted(taxiOrderStatus);
        // A started in-progress ride always continues; otherwise polling goes on only while
        // capacity is positive and the status is outside the pending set.
        if (isInProgressStarted || (taxiStatusResponse.getCapacity() > 0 && !TaxiStatusFilters.getPendingStatuses().contains(taxiOrderStatus))) {
            // Saving the response before enqueueing means the stored Bundle already carries it
            // when the next run reads it.
            new TaxiStatusResponseIntentManipulator(taxiStatusResponse).writeToBundle(bundle);
            // Converts the chosen seconds to milliseconds. For example, capacity 30 gives 30000
            // ms.
            scheduleCheck(TimeUnit.SECONDS.toMillis(getNextCheckDelaySeconds(isInProgressStarted, taxiStatusResponse)), bundle);
        }
    }
}
