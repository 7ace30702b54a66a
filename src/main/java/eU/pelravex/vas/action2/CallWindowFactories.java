/*
 * Assembles WindowActionCreator instances for each kind of window action. Each creator pairs the
 * action from the holder's primary provider with the matching event stream from its secondary
 * provider and the ActionType2 constant. Every creator comes from ActionCallbacks.actionCreator
 * with the given state registry, action name and default equality. The createAddressAction,
 * embAppContextAction and locationAction helpers also bind a callback and return a ready
 * ValueAction.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import android.location.Address;
import android.location.Location;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.AddressWithLocation;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location2.LocationActionHandler;
import eu.pelravex.vas.permissions.PermissionRequest2;
import eu.pelravex.vas.query.ActionAdapters;

import app.comparators.Equalities;

import java.util.List;

public final class CallWindowFactories {
    public static ValueAction<? super AddressAcquireState> createAddressAction(ActionHolder holder, StateRegistry registry, ResultErrorListener<? super Address, ? super LocationActionHandler.LocationFailure> callback, String prefix) {
        // The address stream yields AddressWithLocation but the caller expects a plain Address, so
        // results are unwrapped with getAddress before reaching the callback, while errors reach
        // it unchanged.
        ResultErrorListener mappedCallback = MappedResultCallback.of(ActionAdapters.wrap(callback, AddressWithLocation::getAddress), callback);
        // Passes call type 0, whereas the context and location helpers pass 1; the value is handed
        // to the created creator as is.
        return addressCreator(holder, registry, prefix).createAction(mappedCallback, 0);
    }

    /**
     * Shared by the address, context and location creators; the permission and splash creators
     * call ActionCallbacks.actionCreator directly with the same kind of arguments.
     */
    private static <Result, E, P> WindowActionCreator<P, Result, E> createCreator(StateRegistry registry, String appName, ValueAction<? super P> action, EventSource<? extends OperationResultEvent<ActionType2, P, Result, E>> results, ActionType2 type) {
        return ActionCallbacks.actionCreator(action, results, registry, appName, Equalities.defaultEquality(), type);
    }

    public static WindowActionCreator<? super AddressAcquireState, AddressWithLocation, LocationActionHandler.LocationFailure> addressCreator(ActionHolder holder, StateRegistry registry, String actionName) {
        return createCreator(registry, actionName, holder.getPrimary().addressAction(), holder.getSecondary().addressEvents(), ActionType2.ADDRESS_ACQUIRE);
    }

    public static ValueAction<? super AppContext> embAppContextAction(ActionHolder holder, StateRegistry registry, ResultErrorListener<? super Object, ? super Object> callback, String prefix) {
        // The callback accepts Object on both sides, so it can take this creator's Void result and
        // its EmbAppSelectionResult error.
        return embAppContextCreator(holder, registry, prefix).createAction(callback, 1);
    }

    public static WindowActionCreator<AppContext, Void, EmbAppSelectionResult> embAppContextCreator(ActionHolder holder, StateRegistry registry, String actionName) {
        return createCreator(registry, actionName, holder.getPrimary().embAppContextAction(), holder.getSecondary().appContextEvents(), ActionType2.LOAD_EMB_APP_CONTEXT);
    }

    public static ValueAction<? super LocationOptions> locationAction(ActionHolder holder, StateRegistry registry, ResultErrorListener<? super Location, ? super LocationActionHandler.LocationFailure> callback, String prefix) {
        // Location results and failures reach the callback unchanged, unlike the address helper,
        // which unwraps its result first.
        return locationCreator(holder, registry, prefix).createAction(callback, 1);
    }

    public static WindowActionCreator<? super LocationOptions, Location, LocationActionHandler.LocationFailure> locationCreator(ActionHolder holder, StateRegistry registry, String actionName) {
        return createCreator(registry, actionName, holder.getPrimary().locationAction(), holder.getSecondary().locationEvents(), ActionType2.LOCATION_ACQUIRE);
    }

    /**
     * Permission outcomes have a Void result and use the list of strings from permissionEvents as
     * the error value.
     */
    public static WindowActionCreator<PermissionRequest2, Void, List<String>> permissionCreator(ActionHolder holder, StateRegistry registry, String actionName) {
        return ActionCallbacks.actionCreator(holder.getPrimary().permissionAction(), holder.getSecondary().permissionEvents(), registry, actionName, Equalities.defaultEquality(), ActionType2.PERMISSION_ACQUIRE);
    }

    public static WindowActionCreator<EmbAppSplashParam, Void, Void> splashCreator(ActionHolder holder, StateRegistry registry, String actionName) {
        return ActionCallbacks.actionCreator(holder.getPrimary().splashAction(), holder.getSecondary().splashEvents(), registry, actionName, Equalities.defaultEquality(), ActionType2.SHOW_EMB_APP_SPLASH);
    }
}
