/*
 * Creates location-acquiring actions that pass through a location permission request before
 * handing over to a LocationActionHandler. Each action saves its LocationResult2 argument in
 * instance state, derives a flag from it, stores that flag, and asks for fine and coarse location
 * with the flag as justification. After a grant the saved argument is replayed into the handler,
 * and a failure on the permission path is reported as PERMISSION_DENIED. State keys carry the
 * action index, so several actions from one creator keep separate saved state, and one static
 * timestamp decides whether an earlier location is too old.
 */
package eu.pelravex.vas.location2;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.os.SystemClock;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import app.cart.ServiceClient;
import intents.IntentCaller;
import app.lifecycle5.Lifecycle2;
import app.android.resource.MessageIds;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.ValueHolderFunction;
import eu.pelravex.vas.permissions.PermissionRequest2;
import eu.pelravex.vas.permissions.PermissionRequestImpl;
import eu.pelravex.vas.query.ActionAdapters;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;

public class LocationAcquireActionCreator implements WindowActionCreator<LocationResult2, Location, LocationActionHandler.LocationFailure> {
    private Activity activity;
    private SafeCycleNotifier lifecycleHandler;
    private StateRegistry stateSaver;
    private IntentCaller sessionProvider;
    private final ServiceClient permissionChecker;

    private LocationClient locationProvider;
    private final WindowActionCreator<PermissionRequest2, Void, List<String>> permissionAction;
    private IntentSenderLauncher intentLauncher;
    private final String permissionMessage;
    /**
     * Fifteen minutes, 900000 ms. It is compared with SystemClock.elapsedRealtime differences,
     * which ignore wall-clock changes.
     */
    private final static long REUPDATE_THRESHOLD = TimeUnit.MINUTES.toMillis(15);
    /**
     * Zero means no timestamp has been recorded in this process. Being static, the value is shared
     * by every creator and every action.
     */
    public static long lastLocationTimestamp;
    private Lifecycle2 resultSource;

    public LocationAcquireActionCreator(Activity activity,
                                        SafeCycleNotifier lifecycleHandler,
                                        StateRegistry stateSaver,
                                        IntentCaller sessionProvider,
                                        ActionHolder actionHolder, ServiceClient permissionChecker,
                                        IntentSenderLauncher
                                                intentLauncher, Lifecycle2 resultSource) {
        this.activity = activity;
        this.lifecycleHandler = lifecycleHandler;
        this.stateSaver = stateSaver;
        this.sessionProvider = sessionProvider;
        this.permissionChecker = permissionChecker;
        this.intentLauncher = intentLauncher;
        this.resultSource = resultSource;
        this.locationProvider = LocationServiceImpl.getInstance();
        permissionMessage = activity.getString(MessageIds.permissionMessage);

        // Built once per creator under a fixed state key, so calls are told apart only by the
        // index passed to createAction.
        permissionAction = CallWindowFactories.permissionCreator(
                actionHolder, stateSaver, "LocationAcquireActionCreator.PERMISSION_ACTION");
    }

    @Override
    public ValueAction<? super LocationResult2> createAction(final ResultErrorListener<? super Location, ? super LocationActionHandler.LocationFailure> callback, final int index) {
        // Saved under an index-specific key with TRUE as its start value, so the flag survives
        // recreation and a fresh action begins by asking.
        final ValueAccessor<Boolean> askForPermission = ValueHolderStateSaver.createSavedHolder(stateSaver,
                "LocationAcquireActionCreator.LOCATION_ACTION_ASK_FOR_PERMISSION_SAVER" + index, Boolean.TRUE);
        final ValueAccessor<LocationResult2> paramSaver = createParamSaver(index);

        LazyParametrizedAction<LocationResult2> permAction = new LazyParametrizedAction<>();

        ErrorListener<Object> timestampRecorder = o -> recordTimestamp(askForPermission, o);

        // The handler reads the flag lazily through askForPermission::getValue, so it sees the
        // value most recently stored by the returned action.
        final LocationActionHandler real = new LocationActionHandler(activity,
                intentLauncher, lifecycleHandler,
                stateSaver,
                MappedResultCallback.of(callback, ActionAdapters.chain(timestampRecorder, callback)),
                "LocationAcquireActionCreator.LOCATION_ACTION" + index,

                sessionProvider,

                locationProvider,
                permissionChecker,
                askForPermission::getValue, resultSource);
        permAction.setRealAction(real);
        final ValueAccessor<LocationResult2> paramSaver2;

        // The permission callback is given permAction as the success path, a function reading
        // paramSaver for the value, the timestamp recorder chained before callback for errors, and
        // the constant PERMISSION_DENIED. Taking the argument from the holder lets it outlive a
        // recreation that happens between the request and its result.
        ValueAction<? super PermissionRequest2> action = permissionAction.createAction(MappedResultCallback.create(
                ActionAdapters.fromExecutable(permAction),
                new ValueHolderFunction<>(paramSaver2 = paramSaver),
                ActionAdapters.chain(timestampRecorder, callback),
                ConstantValue.of(LocationActionHandler.LocationFailure.PERMISSION_DENIED)
        ), index);
        // The argument is stored before needsUpdate runs and before the permission request goes
        // out, so it is in paramSaver when the result comes back. The computed flag is written to
        // askForPermission first and then becomes the request's justification.
        return combine(paramSaver2,
                ActionCallbacks.mapTo(ActionCallbacks.combine(ActionCallbacks.fromSetter(askForPermission), ActionCallbacks.mapTo(action, this::createPermissionRequest))
                        , this::needsUpdate));
    }

    /**
     * The setter is added before the action so the value is stored before the action runs.
     */
    private static ValueAction<? super LocationResult2> combine(ValueSetter<LocationResult2> setter, ValueAction<? super LocationResult2> action) {
        ParamActionList<LocationResult2> l = new ParamActionList<>();
        l.add(ActionCallbacks.fromSetter(setter));
        l.add(action);
        return l;
    }

    /**
     * Registered with the state registry, so a parameter stored before recreation is restored
     * afterwards.
     */
    private ValueAccessor<LocationResult2> createParamSaver(int index) {
        SimpleValueHolder<LocationResult2> locationResult = new SimpleValueHolder<>();
        stateSaver.register("LocationAcquireActionCreator.LOCATION_ACTION_PARAM_SAVER" + index, new ValueHolderStateSaver<>(locationResult));
        return locationResult;
    }

    private PermissionRequestImpl createPermissionRequest(boolean justification) {

        return new PermissionRequestImpl(permissionMessage, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION), justification);
    }

    /**
     * True for a valid result. For an invalid one it is true only when the shared timestamp is
     * missing or older than the threshold.
     */
    private Boolean needsUpdate(LocationResult2 locationResult2) {
        return locationResult2.isValid() || isLocationStale();
    }


    /**
     * Records the current elapsed time only while the flag is TRUE; the error value passed in is
     * not used.
     */
    private static void recordTimestamp(ValueAccessor needsUpdate, Object value) {
        if ((Boolean) needsUpdate.getValue()) {
            lastLocationTimestamp = SystemClock.elapsedRealtime();
        }
    }

    // Stale when no timestamp was recorded yet or it is older than the threshold
    private boolean isLocationStale() {
        long lastTime = lastLocationTimestamp;
        // With lastTime 1000000 ms, a check at 1800000 gives a gap of 800000, so the location is
        // not stale. At 1900001 the gap of 900001 exceeds 900000, so it is stale.
        return lastTime == 0 || (SystemClock.elapsedRealtime() - lastTime) > REUPDATE_THRESHOLD;
    }


}
