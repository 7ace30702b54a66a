/*
 * Runs a one-shot location lookup for an activity and ends by resetting and handing either a
 * Location or a LocationFailure to the final callback. execute either fetches the last known
 * location first or goes straight to a settings check. Settings checks lead to live updates, to a
 * system resolution dialog, or to a failure. Each step records a LocationState, and when the safe
 * lifecycle starts again the current step is re-run. Results from asynchronous calls are queued on
 * serialExecutor, which is only enabled while the lifecycle is started. The flow flags and state
 * are saved and restored through a StateRegistry entry keyed by the instance id.
 */
package eu.pelravex.vas.location2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import app.cart.CartActions;
import app.cart.IdConstants;
import app.cart.ServiceClient;
import app.lifecycle5.Lifecycle2;
import gms.LocationClientProvider;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.parcel.ParcelQueue;
import com.dorrebex.android.toolkit.intents.BaseIntentHandler;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.matchers.Enablable;
import operation.binding.PausableExecutor;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;
import intents.IntentCaller;

import java.util.concurrent.TimeUnit;

public class LocationActionHandler implements ValueAction<LocationResult2>, DebouncedResultListener.TimeoutCallback, ResultListener<Optional<Location>> {

    /**
     * Built in the constructor with this handler as both result listener and timeout callback,
     * with a LOCATION_TIMEOUT_MS (7 second) timeout; locationCallback feeds live update results
     * into it.
     */
    private DebouncedResultListener<Optional<Location>> locationTimer;
    private static final long LOCATION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(7L);
    private Activity activity;
    private IntentSenderLauncher intentLauncher;
    /**
     * Receives the outcome: onResult with a Location from deliverLocation, or onError with a
     * LocationFailure from notifyFailure.
     */
    private ResultErrorListener<? super Location, ? super LocationFailure> resultCallback;

    /* State - start */
    private LocationState state;
    /**
     * Set by execute and cleared by reset; only a started flow is resumed on lifecycle start or
     * has its updates removed on stop.
     */
    private boolean started;
    /**
     * Set by setState when a step begins while the lifecycle is not resumed, so the next
     * onSafeCycleStarted skips re-running that step and only clears the flag.
     */
    private boolean deferred;
    /**
     * Copied from hasLocation; when true the flow starts with a last-location fetch instead of a
     * settings check.
     */
    private boolean locationRequired;
    /**
     * Copied from isValid; passed both to the settings request builder and to
     * checkLocationSettings.
     */
    private boolean alwaysShow;
    /**
     * Starts false, so serialExecutor stays disabled until the first onSafeCycleStarted.
     */
    private boolean resumed = false;
    /**
     * True between a locationTracker.start and its matching stop, so the tracker is started and
     * stopped at most once per WAITING_FOR_LOCATION period.
     */
    private boolean timerRunning;
    /* State - end */

    private PausableExecutor serialExecutor = new PausableExecutor();

    /**
     * Built lazily by getLocationRequest and shared by the desired-settings check and live
     * updates, so both use the same parameters.
     */
    private LocationRequest locationRequest;
    private LocationClient settingsService;
    private Enablable resolutionChecker;
    private Lifecycle2 locationTracker;
    /**
     * Generated from the instance-scoped key below, so the resolution result is routed to the
     * intent handler registered under that same key.
     */
    private int requestCode;
    private LocationClientProvider fusedClient;
    /**
     * Passes the last location of each update batch to locationTimer; a batch without a location
     * becomes an empty Optional, which onResult turns into LOCATION_UNAVAILABLE.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            locationTimer.onResult(Optional.ofNullable(locationResult.getLastLocation()));
        }
    };

    /**
     * Wires the lifecycle observer with state saving and the handler for the settings resolution
     * result; instanceId keeps the registry key and request code key distinct for each handler.
     */
    public LocationActionHandler(Activity activity, IntentSenderLauncher launcher,
                                 SafeCycleNotifier safeCycleNotifier, StateRegistry stateRegistry,
                                 ResultErrorListener<? super Location, ? super LocationFailure> finalCallback,
                                 String instanceId, IntentCaller caller, LocationClient settingsService, ServiceClient serviceClient,
                                 Enablable resolutionChecker, Lifecycle2 locationTracker) {
        this.locationTimer = new DebouncedResultListener<>(LOCATION_TIMEOUT_MS, this, this);
        this.activity = activity;
        this.intentLauncher = launcher;
        this.resultCallback = finalCallback;
        this.settingsService = settingsService;
        this.resolutionChecker = resolutionChecker;
        this.locationTracker = locationTracker;

        safeCycleNotifier.registerListener(new LifecycleObserver(stateRegistry, instanceId));

        String intentHandlerKey = "LocationAction.REQUEST_CHECK_SETTINGS" + instanceId;
        this.requestCode = caller.generateRequestCode(intentHandlerKey);
        // resumed is still false here, so queued callbacks wait until the lifecycle first starts.
        serialExecutor.setEnabled(resumed);
        ValueAction<Long> decisionAction = getDecisionStore(serviceClient);
        // Outcome of the resolution dialog: accepting records ONE_KEY in the decision store and
        // moves on to live updates; cancelling records ZERO_KEY and fails with LOCATION_DISABLED.
        caller.register(intentHandlerKey, new BaseIntentHandler() {
            @Override
            protected void onResult(Intent i) {
                decisionAction.execute(IdConstants.ONE_KEY);
                requestLocationUpdates();
            }
            @Override
            protected void onCancel(Intent i) {
                decisionAction.execute(IdConstants.ZERO_KEY);
                finishWith(LocationFailure.LOCATION_DISABLED);
            }
        });
        fusedClient = new LocationClientProvider(activity);
    }

    /**
     * Returns a named ValueAction<Long> from serviceClient, used to record the user's settings
     * decision as a long id.
     */
    private static ValueAction<Long> getDecisionStore(ServiceClient serviceClient) {
        return serviceClient.createNamed("LocationDecision", CartActions.byLongId());
    }

    /**
     * Example: hasLocation true enters WAITING_FOR_LAST_LOCATION and reaches settings only if no
     * location comes back; hasLocation false enters WAITING_FOR_ALL_SETTINGS directly. isValid
     * decides whether the settings dialog is always shown.
     */
    @Override
    public void execute(LocationResult2 result) {
        locationRequired = result.hasLocation();
        alwaysShow = result.isValid();
        started = true;
        if (locationRequired) {
            requestLastLocation();
        } else {
            checkSettingsFirst();
        }
    }

    /**
     * Live updates took too long: one more last-location fetch is tried, and an empty or failed
     * result ends with TIMEOUT.
     */
    @Override
    public void onTimeout() {
        requestLastLocationAfterTimeout();
    }

    /**
     * An empty live result fails at once with LOCATION_UNAVAILABLE instead of going back to
     * settings.
     */
    @Override
    public void onResult(Optional<Location> location) {
        handleLocationResult(location, ignore -> onNoLocation(ignore));
    }

    private void onNoLocation(Void ignore) {
        finishWith(LocationFailure.LOCATION_UNAVAILABLE);
    }

    private void onTimeoutResult(Void ignore) {
        // Once last location times out too, we finish with no result
        finishWith(LocationFailure.TIMEOUT);
    }

    /**
     * An empty or failed last-location lookup is not an error here; both fall through to the
     * settings check.
     */
    private void requestLastLocation() {
        setState(LocationState.WAITING_FOR_LAST_LOCATION);
        fetchLastLocation(result -> requestSettingsAfterEmptyLocation(result));
    }

    private void requestSettingsAfterEmptyLocation(Void result) {
        // We haven't got a location, as a fallback see why don't we have location
        checkSettingsFirst();
    }

    private void requestLastLocationAfterTimeout() {
        setState(LocationState.WAITING_FOR_LAST_LOCATION_AFTER_TIMEOUT);
        fetchLastLocation(result -> onTimeoutResult(result));
    }

    /**
     * The debounce timer starts before subscribing, so the timeout covers the whole wait, and
     * setState to WAITING_FOR_LOCATION also starts locationTracker. A subscription failure is
     * queued to handleSettingsException, so a resolvable settings error can still open the dialog.
     */
    private void requestLocationUpdates() {
        locationTimer.start();
        setState(LocationState.WAITING_FOR_LOCATION);
        // We are now in the state of asking the device for GPS.
        settingsService.startLocationUpdates(activity, fusedClient.getFusedClient(), getLocationRequest(), locationCallback,
                exception -> handleSettingsError(exception));
    }

    private void handleSettingsError(Exception exception) {
        dispatchErrorResult(error -> handleSettingsException(error), exception);
    }

    /**
     * Second settings check, this time with the actual high-accuracy request added; reached when
     * the first check reports neither network nor GPS usable.
     */
    private void checkDesiredSettings() {
        setState(LocationState.WAITING_FOR_DESIRED_SETTINGS);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(getLocationRequest());
        checkSettings(builder);
    }

    private LocationRequest getLocationRequest() {
        if (locationRequest == null) {
            locationRequest = createLocationRequest();
        }
        return locationRequest;
    }

    /**
     * First probe, with no location request added to the builder, so it reports the general
     * provider state.
     */
    private void checkSettingsFirst() {
        setState(LocationState.WAITING_FOR_ALL_SETTINGS);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        checkSettings(builder);
    }

    /**
     * Success and failure both go through createResultCallback, so they run on serialExecutor and
     * wait while the lifecycle is stopped.
     */
    private void checkSettings(LocationSettingsRequest.Builder builder) {
        builder.setAlwaysShow(alwaysShow);

        settingsService.checkLocationSettings(activity, fusedClient.getSettingsClient(), builder.build(),
                createResultCallback(
                        result -> onSettingsResponse(result),
                        exception -> handleSettingsException(exception))
                ,alwaysShow);
    }

    /**
     * Null states, or neither network nor GPS usable, lead to the desired-settings check; if
     * either provider is usable, live updates start.
     */
    private void onSettingsResponse(LocationSettingsResponse result) {
        LocationSettingsStates states = result.getLocationSettingsStates();
        if (states == null || (!states.isNetworkLocationUsable() && !states.isGpsUsable())) {
            checkDesiredSettings();
        } else {
            requestLocationUpdates();
        }
    }

    /**
     * RESOLUTION_REQUIRED opens the dialog, SETTINGS_CHANGE_UNAVAILABLE fails with
     * LOCATION_DISABLED, and SUCCESS proceeds to live updates; any other status code or a
     * non-ApiException fails with UNKNOWN_SETTINGS_STATE.
     */
    private void handleSettingsException(Exception exception) {
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            switch (apiException.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    startResolution(apiException);
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    finishWith(LocationFailure.LOCATION_DISABLED);
                    break;
                case LocationSettingsStatusCodes.SUCCESS:
                    requestLocationUpdates();
                    break;
                default:
                    finishWith(LocationFailure.UNKNOWN_SETTINGS_STATE);
                    break;
            }
        } else {
            finishWith(LocationFailure.UNKNOWN_SETTINGS_STATE);
        }
    }

    /**
     * reset runs before the callback, so the listener sees a handler with started false and no
     * state.
     */
    private void finishWith(LocationFailure failure) {
        // This will ultimately reset the state
        reset();
        notifyFailure(failure);
    }

    private void notifyFailure(LocationFailure failure) {
        resultCallback.onError(failure);
    }

    /**
     * Runs only when resolutionChecker is enabled, and the dialog's answer comes back through the
     * intent handler bound to requestCode. A RESOLUTION_REQUIRED exception that is not a
     * ResolvableApiException fails the cast and ends as LOCATION_DISABLED.
     */
    private void startResolution(ApiException e) {
        if (resolutionChecker.isEnabled()) {
            try {
                setState(LocationState.WAITING_FOR_RESOLUTION);
                ResolvableApiException resolvable = (ResolvableApiException) e;
                PendingIntent intent = resolvable.getResolution();
                intentLauncher.startIntentSender(intent.getIntentSender(), requestCode, null, 0, 0, 0, null);
            } catch (ClassCastException ce) {
                // Not resolvable, finish with location disabled
                finishWith(LocationFailure.LOCATION_DISABLED);
            }
        } else {
            // Resolution not allowed, finish with location disabled
            finishWith(LocationFailure.LOCATION_DISABLED);
        }
    }

    /**
     * Asks for an update every 10 000 ms, never faster than every 5 000 ms, at high accuracy.
     */
    private static LocationRequest createLocationRequest() {
        LocationRequest.Builder builder = new LocationRequest.Builder(10000); /* Interval */
        builder.setMinUpdateIntervalMillis(5000);
        builder.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        return builder.build();
    }

    /**
     * With started false and state null, a later lifecycle start resumes nothing; live updates are
     * removed and the tracker is stopped.
     */
    private void reset() {
        deferred = false;
        started = false;
        state = null;
        fusedClient.removeUpdates(locationCallback);
        stopTimer();
    }

    private void stopTimer() {
        if (timerRunning) {
            timerRunning = false;
            locationTracker.stop();
        }
    }

    /**
     * onException handles both an empty Optional and a lookup error, so both cases take the same
     * next step chosen by the caller.
     */
    private void fetchLastLocation(ValueAction<? super Void> onException) {
        settingsService.requestSingleUpdate(activity, fusedClient.getFusedClient(), createResultCallback(
                ActionCallbacks.combine(result -> handleLastLocation(onException, result)),
                onException
        ));
    }

    /**
     * Resets before delivering, as finishWith does, so the handler is idle when the callback runs.
     */
    private void deliverLocation(Location result) {
        reset();
        resultCallback.onResult(result);
    }

    private void handleLastLocation(ValueAction<? super Void> onException, Optional<Location> result) {
        handleLocationResult(result, onException);
    }

    /**
     * A present location ends the flow successfully; otherwise onEmpty picks the next step: the
     * settings fallback, TIMEOUT, or LOCATION_UNAVAILABLE.
     */
    private void handleLocationResult(Optional<Location> result, ValueAction<? super Void> onEmpty) {
        if (result.isPresent()) {
            deliverLocation(result.orElseThrow());
        } else {
            onEmpty.execute(null);
        }
    }

    /**
     * Adapts two ValueActions into a ResultErrorListener whose branches are both posted to
     * serialExecutor instead of running inline.
     */
    private <R, E> ResultErrorListener<R, E> createResultCallback(ValueAction<? super R> onResult, ValueAction<? super E> onError) {
        return MappedResultCallback.fromHandlers(
                (result) -> dispatchResult(onResult, result),
                (error) -> dispatchError(onError, error));
    }

    private <E> void dispatchError(ValueAction<? super E> action, E e) {
        dispatchErrorResult(action, e);
    }

    /**
     * Queues on serialExecutor, which is enabled in onSafeCycleStarted and disabled in
     * onSafeCycleStopped.
     */
    private void dispatchResult(ValueAction a, Object arg) {
        serialExecutor.execute(ActionCallbacks.fromValue(a, arg));
    }

    private <E> void dispatchErrorResult(ValueAction<? super E> a, E arg) {
        serialExecutor.execute(ActionCallbacks.fromValue(a, arg));
    }

    /**
     * Example: a step entered while stopped sets deferred to true, so the next start clears it
     * without re-running that step. Entering WAITING_FOR_LOCATION starts locationTracker once, and
     * any other state stops it.
     */
    private void setState(LocationState nextState) {
        /* Do not allow to enter resumable state if the entire life-cycle is inactive */
        deferred = !resumed;
        state = nextState;
        if (state == LocationState.WAITING_FOR_LOCATION) {
            if (!timerRunning) {
                timerRunning = true;
                locationTracker.start();
            }
        } else {
            stopTimer();
        }
    }

    /** Steps of the location flow; each one restarts its step when the lifecycle starts again. */
    private enum LocationState {

        WAITING_FOR_LAST_LOCATION {
            @Override
            void resume(LocationActionHandler handler) {
                handler.requestLastLocation();
            }
        },
        /**
         * A restart repeats the fetch, and an empty result still ends with TIMEOUT.
         */
        WAITING_FOR_LAST_LOCATION_AFTER_TIMEOUT {
            @Override
            void resume(LocationActionHandler handler) {
                handler.requestLastLocationAfterTimeout();
            }
        },
        /**
         * A restart subscribes again and restarts locationTimer, so the 7 second window starts
         * over after each stop.
         */
        WAITING_FOR_LOCATION {
            @Override
            void resume(LocationActionHandler handler) {
                handler.requestLocationUpdates();
            }
        },
        WAITING_FOR_ALL_SETTINGS {
            @Override
            void resume(LocationActionHandler handler) {
                handler.checkSettingsFirst();
            }
        },
        WAITING_FOR_DESIRED_SETTINGS {
            @Override
            void resume(LocationActionHandler handler) {
                handler.checkDesiredSettings();
            }
        },
        WAITING_FOR_RESOLUTION {
            @Override
            void resume(LocationActionHandler handler) {
                /* Waits for the resolution result to arrive. */
            }
        };

        abstract void resume(LocationActionHandler handler);
    }

    /**
     * LOCATION_DISABLED comes from a cancelled or disallowed resolution or from
     * SETTINGS_CHANGE_UNAVAILABLE. UNKNOWN_SETTINGS_STATE comes from other settings errors,
     * TIMEOUT from an empty post-timeout fetch, and LOCATION_UNAVAILABLE from an empty live
     * update.
     */
    public enum LocationFailure {
        LOCATION_DISABLED,
        UNKNOWN_SETTINGS_STATE,
        TIMEOUT,
        LOCATION_UNAVAILABLE,
        PERMISSION_DENIED,
    }

    private class LifecycleObserver implements SafeCycleNotifier.SafeCycleListener {

        /**
         * Values are offered and polled in the same order: started, locationRequired, alwaysShow,
         * state, timerRunning. Changing one side alone misreads every later field. deferred is not
         * saved, so after a restore it is false and the restored state is resumed on the next
         * start.
         */
        StateSaver<ParcelQueue> savedState = new StateSaver<ParcelQueue>() {
            @Override
            public ParcelQueue onSaveInstanceState() {
                ParcelQueue queue = new ParcelQueue();
                queue.offer(started);
                queue.offer(locationRequired);
                queue.offer(alwaysShow);
                queue.offer(state);
                queue.offer(timerRunning);
                return queue;
            }

            @Override
            public void onRestoreInstanceState(ParcelQueue state) {
                started = (boolean) state.poll();
                locationRequired = (boolean) state.poll();
                alwaysShow = (boolean) state.poll();
                LocationActionHandler.this.state = (LocationState) state.poll();
                timerRunning = (boolean) state.poll();
            }
        };

        /**
         * The key includes instanceCode, so several handlers in one activity keep separate saved
         * state.
         */
        LifecycleObserver(StateRegistry registry, String instanceCode) {
            super();
            registry.register(
                    "LocationAction.LifecycleManager" + instanceCode,
                    savedState
            );
        }

        /**
         * Enables the executor so queued callbacks can run, then re-runs the current step unless
         * it was entered while stopped. Example: a started flow in WAITING_FOR_LOCATION subscribes
         * again and restarts the timer.
         */
        @Override
        public void onSafeCycleStarted() {
            resumed = true;
            serialExecutor.setEnabled(true);
            if (started && !deferred && state != null) {
                state.resume(LocationActionHandler.this);
            }
            deferred = false;
        }

        /**
         * Disabling the executor holds back pending results; updates are removed and the timer is
         * cancelled, while state is kept so the next start can resume it.
         */
        @Override
        public void onSafeCycleStopped() {
            resumed = false;
            serialExecutor.setEnabled(false);
            if (started) {
                fusedClient.removeUpdates(locationCallback);
                locationTimer.cancel();
            }
        }
    }

}
