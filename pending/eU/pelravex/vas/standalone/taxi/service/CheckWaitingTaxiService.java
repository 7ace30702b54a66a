/*
 * Polls the server for the status of one taxi order and turns each status change into a
 * notification, running as a background intent service that schedules itself again by alarm. Each
 * run reads the order id, the first run's start time and the last seen status from the intent,
 * queries the order, builds a TaxiStatusResponse, and runs the action registered for the new
 * status. It then may cancel the notification, stores the response back in the intent, sets the
 * next alarm, and publishes the result. State passes between runs only through intent extras, so
 * every run compares the fresh status with the one stored by the run before it. Failed queries are
 * reported only under certain conditions, and polling is retried for a limited time.
 */
package eu.pelravex.vas.standalone.taxi.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.network.SimpleNetworkError;
import eu.pelravex.vas.alarms.PendingIntentBuilder;
import eu.pelravex.vas.base.Optional;
import eu.pelravex.vas.broadcast.BaseIntentService;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.order.model.CheckOrderStatusRequest;
import eu.pelravex.vas.impl.order.model.CheckOrderStatusResult;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.notifications.NotificationConfig;
import eu.pelravex.vas.notifications.NotificationId;
import eu.pelravex.vas.order.model.Ticket;
import eu.pelravex.vas.standalone.taxi.model.TaxiStatus;
import eu.pelravex.vas.standalone.taxi.model.TaxiStatusResponse;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActionPair;
import unnamed.ActionParams;
import eu.pelravex.vas.action2.ActionRegistry;
import unnamed.Callback2;
import unnamed.CheckOrderService;
import unnamed.DependencyProvider;
import unnamed.Defaults;
import unnamed.LifecycleHolder;
import unnamed.LocationIntentCodec;
import unnamed.NotificationCanceller;
import unnamed.NotificationConfigs;
import app.util5.Notifier;
import unnamed.Observable;
import unnamed.OrderIdParam;
import eu.pelravex.vas.entity.QueryResult;
import unnamed.ResultSink;
import unnamed.Schedulers;
import unnamed.ServerException;
import unnamed.ServiceLocator2;
import unnamed.SourceParam;
import unnamed.StartTimeParam;
import unnamed.StatusPolicies;
import unnamed.Supplier;
import unnamed.Suppliers;
import unnamed.SyncScheduler;
import unnamed.TaxiMappers;
import unnamed.TaxiStatusParam;
import unnamed.TextMappers;
import unnamed.TextSuppliers;
import unnamed.TokenParam;
import unnamed.ValidityParam;
import unnamed.WaitSecondsParam;

public class CheckWaitingTaxiService extends BaseIntentService {

    /**
     * Limit, counted from the first run's start time, after which a failed query no longer
     * schedules another attempt.
     */
    private static final int WAIT_TIMEOUT_MINUTES = 30;
    private static final int MIN_WAIT_SECONDS = 5;
    /**
     * Delay in seconds between checks while a ride is in progress and the app is in the
     * foreground.
     */
    private static final long CONFIRMED_WAIT_SECONDS = 2;
    /**
     * Lower bound for the retry delay after a failure, and the delay used when no earlier status
     * is known.
     */
    private static final long MIN_POLL_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final long MAX_WAIT_MILLIS = TimeUnit.HOURS.toMillis(2);
    /**
     * Request code for the pending intent that restarts this service, so each alarm targets the
     * same pending intent.
     */
    public static final int REQUEST_CODE = 1224;

    /**
     * Looks up the order-status service each time it is called rather than holding it in a field.
     */
    private static final CheckOrderService checkOrderService() {
        return ServiceLocator2.get(CheckOrderService.class);
    }

    public CheckWaitingTaxiService() {
        super(CheckWaitingTaxiService.class.toString());
        // Asks for intent redelivery, as IntentService's flag of that name does, so a pending poll
        // intent can be run again if the process is killed mid-run.
        setIntentRedelivery(true);
    }

    @Override
    protected void handleIntent(@NonNull Intent intent) {
        final ResultSink resultSink = new ResultSink(this);
        // The start time is taken from the intent when present and from System.nanoTime() only on
        // the first run; writing it back means every rescheduled run measures its timeouts from
        // that same first moment.
        final long startTime = Defaults.orDefault(StartTimeParam.fromIntent(intent), Long.valueOf(System.nanoTime())).longValue();
        StartTimeParam.put(intent, Long.valueOf(startTime));
        // Status stored by the previous run, absent on the first run; the action handlers compare
        // against it so a notification fires only on a change.
        Optional<TaxiStatusResponse> currentStatus = TaxiStatusParam.fromIntent(intent);
        final Optional taxiStatus = currentStatus.map(TaxiMappers.statusGetter());
        try {
            Supplier titleSupplier =
                    TextSuppliers.forContext(this, TaxiMappers.statusGetter(), Suppliers.of(TokenParam.fromIntent(intent)));
            Supplier textSupplier =
                    TextSuppliers.forContextWithDefault(this, TaxiMappers.statusGetter(), TextMappers.textGetter());

            final long orderId = getOrderId(intent);
            Map<TaxiStatus, NotificationConfig> configHolder = NotificationConfigs.fromIntent(intent);
            // Runs the status query synchronously for this order; a failure or an unknown status
            // string ends up in one of the catch blocks below.
            final TaxiStatusResponse response = buildStatusResponse((TypedResponse) checkOrderService().execute(CheckOrderStatusRequest.create(orderId)).result(), startTime);
            final TaxiStatus status = response.getStatus();
            // Configs are looked up by status, so the value is null when the intent carries no
            // entry for the returned status.
            final NotificationConfig notificationConfig = configHolder.get(status);
            final ActionRegistry registry = new ActionRegistry<>();
            // Registers one deferred action per known status; only the action for the returned
            // status runs, so building all of them has no side effects.
            registry.forState(TaxiStatus.WAITING_FOR_DRIVER_CONFIRMATION).with(buildWaitingForDriverAction(response, intent, notificationConfig, taxiStatus, titleSupplier, textSupplier));
            registry.forState(TaxiStatus.NOT_CONFIRMED_BY_DRIVER).with(buildNotConfirmedAction(response, intent, notificationConfig, taxiStatus, titleSupplier, textSupplier));
            registry.forState(TaxiStatus.TAXI_ON_THE_WAY).with(buildTaxiOnTheWayAction(response, intent, notificationConfig, taxiStatus, titleSupplier, textSupplier));
            registry.forState(TaxiStatus.TAXI_WAITING).with(buildTaxiWaitingAction(response, intent, notificationConfig, taxiStatus, titleSupplier, textSupplier));
            registry.forState(TaxiStatus.IN_PROGRESS).with(buildInProgressAction(response, intent, notificationConfig, taxiStatus, titleSupplier, textSupplier));
            registry.forState(TaxiStatus.WAITING_FOR_PAYMENT).with(buildPaymentAction(response, intent, notificationConfig, titleSupplier, textSupplier));
            registry.forState(TaxiStatus.CANCELLED_BY_DRIVER).with(buildCancelledByDriverAction(response, intent, notificationConfig, taxiStatus, titleSupplier, textSupplier));
            // Fallback used by the registry for any status without its own action.
            registry.setDefault(Schedulers.mainThread());
            final Callback2 action = (Callback2) registry.get(status);
            action.invoke();
            // Runs after the action so a status covered by the notification policy removes
            // whatever the action may have shown.
            cancelNotificationIfNeeded(getNotificationId(intent), status);
            // Scheduling must come before publishing, since it writes the fresh response into the
            // intent that the next alarm delivers.
            scheduleStatusCheck(intent, status, response);
            resultSink.publish(new TaxiStatusParam(response));
        } catch (final ServerException e) {
            // Server errors are published wrapped as a network error built from the exception's
            // inner cause.
            handleFailure(intent, startTime, e, error -> reportNetworkError(resultSink, e, error), currentStatus);
        } catch (final Exception e) {
            handleFailure(intent, startTime, e, resultSink::publish, currentStatus);
        }
    }

    private static void reportNetworkError(final ResultSink resultSink, final ServerException supercedingException, final ServerException cause) {
        resultSink.publish(new SimpleNetworkError(supercedingException.getException(), null));
    }

    // Reports the failure once the status is settled or the wait time has passed; keeps polling for 30 minutes.
    private <E> void handleFailure(Intent intent, long startTime, E result, Observable<? super E> observer, Optional<TaxiStatusResponse> currentStatus) {
        // Example: with a wait of 10 s taken from the intent and no earlier status, a failure 4 s
        // after the first run is not reported but still retried; one 12 s after it is reported.
        long now = System.nanoTime();
        // Settled means a previous run saw some status other than waiting for driver confirmation;
        // then every failure is reported at once.
        final boolean settledStatus = currentStatus.isPresent() && currentStatus.getValue().getStatus() != TaxiStatus.WAITING_FOR_DRIVER_CONFIRMATION;
        if (settledStatus) {
            observer.emit(result);
        } else if (startTime + TimeUnit.SECONDS.toNanos(getWaitSeconds(intent)) < now) {
            observer.emit(result);
        }
        // The retry is scheduled whether or not the failure was reported, until 30 minutes have
        // passed since the first run.
        if (startTime + TimeUnit.MINUTES.toNanos(WAIT_TIMEOUT_MINUTES) > now) {
            scheduleAlarm(getDefaultWaitMillis(currentStatus), intent);
        }
    }

    /**
     * Seconds before failures are reported while the order is still unconfirmed, carried in the
     * intent.
     */
    private static int getWaitSeconds(Intent intent) {
        return WaitSecondsParam.fromIntent(intent);
    }

    /**
     * With no earlier status the failure retry waits MIN_POLL_INTERVAL_MILLIS (15 s).
     */
    private static long getDefaultWaitMillis(final Optional<TaxiStatusResponse> currentStatus) {
        return (Long) currentStatus.map(CheckWaitingTaxiService::computePollIntervalMillis)
                .orElseNonNull(Long.valueOf(MIN_POLL_INTERVAL_MILLIS));
    }

    private static Long computePollIntervalMillis(TaxiStatusResponse response) {
        // Half the estimated time, at least 15 s: an estimate of 120 s gives 60000 ms, an estimate
        // of 20 s gives 10000 ms, raised to 15000 ms.
        return Math.max(TimeUnit.SECONDS.toMillis(response.getEstimatedTime()) / 2, MIN_POLL_INTERVAL_MILLIS);
    }

    private void cancelNotificationIfNeeded(NotificationId notificationId, TaxiStatus status) {
        // Cancels only for statuses that the notification policy covers; the notification id comes
        // from the order id.
        if (StatusPolicies.notificationPolicy().appliesTo(status)) {
            NotificationCanceller.forContext(this).emit(notificationId);
        }
    }

    private static long getOrderId(Intent intent) {
        return OrderIdParam.fromIntent(intent);
    }

    private static TaxiStatusResponse buildStatusResponse(QueryResult<CheckOrderStatusResult> response, long startTime) {
        final CheckOrderStatusResult orderStatusResult = response.get();
        // TaxiStatus.valueOf throws for any status string that is not a constant name, which the
        // generic catch in handleIntent then handles.
        final TaxiStatus status = TaxiStatus.valueOf(response.get().getStatus());
        // An empty or missing sub-status leaves the ticket null instead of parsing it.
        final Ticket ticket = TextUtils.isEmpty(orderStatusResult.getSubStatus()) ? null : Ticket.parse(orderStatusResult.getSubStatus());
        final Integer estimatedTime = (Integer) TaxiMappers.estimatedTimeGetter().getFrom(orderStatusResult);
        final Integer distance = (Integer) TaxiMappers.distanceGetter().getFrom(orderStatusResult);
        final BigDecimal price = (BigDecimal) TaxiMappers.priceGetter().getFrom(orderStatusResult);
        LatLng coordinates = (LatLng) TaxiMappers.coordinatesGetter().getFrom(orderStatusResult);
        // Missing estimate and distance become 0 and a missing price becomes zero, while
        // coordinates stay null when absent; the first run's start time travels with the response.
        return new TaxiStatusResponse(status,
                Defaults.orDefault(estimatedTime, 0),
                Defaults.orDefault(distance, 0),
                Defaults.orDefault(price, BigDecimal.ZERO),
                Long.valueOf(startTime),
                ticket,
                coordinates);
    }

    private void scheduleStatusCheck(Intent intent, TaxiStatus actualStatus, TaxiStatusResponse response) {
        boolean inProgressInForeground = isInProgressInForeground(actualStatus);
        // Reschedules when an in-progress ride is being watched in the foreground, or when the
        // server gave an estimate above 0 and the schedule policy does not cover the status;
        // otherwise polling stops here.
        if (inProgressInForeground ||
                response.getEstimatedTime() > 0 && !StatusPolicies.scheduleStatusPolicy().appliesTo(actualStatus)) {
            // Storing the response makes it the previous status for the next run, which is how the
            // handlers detect a change.
            new TaxiStatusParam(response).putInto(intent);
            scheduleAlarm(TimeUnit.SECONDS.toMillis(getRetryDelaySeconds(inProgressInForeground, response)), intent);
        }
    }

    private long getRetryDelaySeconds(boolean inProgressInForeground, TaxiStatusResponse response) {
        // Example: an estimate of 90 s outside the foreground case gives a delay of 90 s, so the
        // next check is set for 90000 ms from now; a foreground in-progress ride always gets 2 s.
        return inProgressInForeground ? CONFIRMED_WAIT_SECONDS :
                response.getEstimatedTime() == 0 ? MIN_WAIT_SECONDS : response.getEstimatedTime();
    }

    private boolean isInProgressInForeground(TaxiStatus actualStatus) {
        // The app counts as in the foreground only when the last lifecycle event held is START.
        LifecycleEvent state = LifecycleHolder.get().getValue();
        return actualStatus == TaxiStatus.IN_PROGRESS && state == LifecycleEvent.START;
    }

    private Callback2 buildWaitingForDriverAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Optional<TaxiStatus> taxiStatus, Supplier<TaxiStatusResponse, ? extends CharSequence> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        return () -> handleWaitingForDriverConfirmed(taxiStatus, intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void handleWaitingForDriverConfirmed(final Optional taxiStatus,
            final Intent intent,
            final NotificationConfig notificationConfig,
            final TaxiStatusResponse response,
            final Supplier titleSupplier,
            final Supplier textSupplier) {
        // Fires only on entering this status; it also sets a delayed cancel so the notification is
        // removed after MAX_WAIT_MILLIS (two hours) if nothing replaces it.
        if (!taxiStatus.isPresent() || taxiStatus.getValue() != TaxiStatus.WAITING_FOR_DRIVER_CONFIRMATION) {
            NotificationCanceller.delayed(this, getNotificationId(intent), Suppliers.of(Long.valueOf(MAX_WAIT_MILLIS))).emit(null);
            showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
        }
    }

    private Callback2 buildNotConfirmedAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Optional<TaxiStatus> taxiStatus, Supplier<TaxiStatusResponse, ? extends CharSequence> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        return () -> handleNotConfirmedByDriver(taxiStatus, intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void handleNotConfirmedByDriver(final Optional taxiStatus,
            final Intent intent,
            final NotificationConfig notificationConfig,
            final TaxiStatusResponse response,
            final Supplier titleSupplier,
            final Supplier textSupplier) {
        // Notifies only when the previous run saw a different status or none, so repeated polls in
        // this status stay silent.
        if (isNotInStatus(taxiStatus, TaxiStatus.NOT_CONFIRMED_BY_DRIVER)) {
            showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
        }
    }

    private boolean isNotInStatus(Optional<TaxiStatus> taxiStatus, TaxiStatus status) {
        // True when no previous status is known, so the first run always counts as a change.
        return !taxiStatus.isPresent() || taxiStatus.getValue() != status;
    }

    private Callback2 buildCancelledByDriverAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Optional<TaxiStatus> taxiStatus, Supplier<TaxiStatusResponse, ? extends CharSequence> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        return () -> handleCancelledByDriver(taxiStatus, intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void handleCancelledByDriver(final Optional taxiStatus,
            final Intent intent,
            final NotificationConfig notificationConfig,
            final TaxiStatusResponse response,
            final Supplier titleSupplier,
            final Supplier textSupplier) {
        // Same rule as the other handlers: only a change into cancelled by driver shows a
        // notification.
        if (isNotInStatus(taxiStatus, TaxiStatus.CANCELLED_BY_DRIVER)) {
            showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
        }
    }

    private Callback2 buildTaxiOnTheWayAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Optional<TaxiStatus> taxiStatus, Supplier<TaxiStatusResponse, String> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        return () -> handleTaxiOnTheWay(taxiStatus, intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void handleTaxiOnTheWay(final Optional taxiStatus,
            final Intent intent,
            final NotificationConfig notificationConfig,
            final TaxiStatusResponse response,
            final Supplier titleSupplier,
            final Supplier textSupplier) {
        // Unlike the other statuses, on-the-way notifies on every poll: on entering the status the
        // old notification is cancelled first, and on repeat polls the config's use-defaults flag
        // is cleared before the notification is updated.
        if (isNotInStatus(taxiStatus, TaxiStatus.TAXI_ON_THE_WAY)) {
            NotificationCanceller.forNotification(this, getNotificationId(intent)).cancel();
        } else {
            notificationConfig.setUseDefaults(false);
        }
        showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private Callback2 buildTaxiWaitingAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Optional<TaxiStatus> taxiStatus, Supplier<TaxiStatusResponse, String> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        return () -> handleTaxiWaiting(taxiStatus, intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void handleTaxiWaiting(final Optional taxiStatus,
            final Intent intent,
            final NotificationConfig notificationConfig,
            final TaxiStatusResponse response,
            final Supplier titleSupplier,
            final Supplier textSupplier) {
        // Shown once on entering the waiting status; repeat polls leave the existing notification
        // in place.
        if (isNotInStatus(taxiStatus, TaxiStatus.TAXI_WAITING)) {
            showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
        }
    }

    private Callback2 buildInProgressAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Optional<TaxiStatus> taxiStatus, Supplier<TaxiStatusResponse, String> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        return () -> handleInProgress(taxiStatus, intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void handleInProgress(final Optional taxiStatus,
            final Intent intent,
            final NotificationConfig notificationConfig,
            final TaxiStatusResponse response,
            final Supplier titleSupplier,
            final Supplier textSupplier) {
        // Shown once when the ride starts; later in-progress polls, including the fast foreground
        // ones, do not notify again.
        if (isNotInStatus(taxiStatus, TaxiStatus.IN_PROGRESS)) {
            showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
        }
    }

    private Callback2 buildPaymentAction(TaxiStatusResponse response, Intent intent, NotificationConfig notificationConfig,
            Supplier<TaxiStatusResponse, String> titleSupplier, Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        // Payment has no change check, so every poll that returns this status shows the
        // notification again.
        return () -> sendStatusNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private void sendStatusNotification(Intent intent, NotificationConfig notificationConfig, TaxiStatusResponse response, Supplier titleSupplier, Supplier textSupplier) {
        showNotification(intent, notificationConfig, response, titleSupplier, textSupplier);
    }

    private static NotificationId getNotificationId(Intent intent) {
        // The id is derived from the order id alone, so each notification for one order replaces
        // the previous one and cancels target it.
        return TaxiMappers.toNotificationId(getOrderId(intent));
    }

    private void scheduleAlarm(long delayMillis, Intent intent) {
        // The alarm time is absolute wall-clock milliseconds, unlike the nanoTime-based start time
        // used for timeouts.
        long startTime = Calendar.getInstance().getTimeInMillis();
        // Builds a service pending intent around this same intent, with all its stored extras, so
        // the alarm re-runs handleIntent with the state this run wrote.
        SyncScheduler.forContext(DependencyProvider.forContext(this),
                Suppliers.of(new PendingIntentBuilder(PendingIntentBuilder.Target2.SERVICE, intent, REQUEST_CODE)),
                Suppliers.of(Optional.of(Long.valueOf(startTime + delayMillis))), 0).emit(null);
    }

    private void showNotification(Intent intent, NotificationConfig notificationConfig, TaxiStatusResponse response, Supplier<TaxiStatusResponse, ? extends CharSequence> titleSupplier,
            Supplier<TaxiStatusResponse, CharSequence> textSupplier) {
        final CharSequence title = titleSupplier.getFrom(response);
        final CharSequence text = textSupplier.getFrom(response);
        // Copies the order parameters into the notification's content intent so opening it carries
        // the current order state and status.
        buildRequestParameters(intent, response).putInto(notificationConfig.getContentIntent());
        final NotificationCompat.Builder notificationBuilder = notificationConfig.toNotificationBuilder(this).setContentTitle(title).setContentText(text);
        // Posted under the order's notification id, so it replaces any earlier notification for
        // the same order.
        Notifier.INSTANCE.forContext(this).show(getNotificationId(intent), notificationBuilder);
    }

    private static ActionParams buildRequestParameters(Intent intent, TaxiStatusResponse taxiStatus) {
        Long validity = ValidityParam.fromIntent(intent);
        String token = TokenParam.fromIntent(intent);
        final LocationParam locationParam = LocationIntentCodec.fromIntent(intent);
        // Copies every value a later run or the opened screen needs: wait time, source, order id,
        // validity, token, the fresh status, location and the original start time.
        ActionPair params = new ActionPair();
        params.add(new WaitSecondsParam(getWaitSeconds(intent)));
        params.add(new SourceParam(SourceParam.fromIntent(intent)));
        params.add(new OrderIdParam(getOrderId(intent)));
        params.add(new ValidityParam(validity));
        params.add(new TokenParam(token));
        params.add(new TaxiStatusParam(taxiStatus));
        params.add(new LocationIntentCodec(locationParam));
        params.add(new StartTimeParam(StartTimeParam.fromIntent(intent)));
        return params;
    }

}
