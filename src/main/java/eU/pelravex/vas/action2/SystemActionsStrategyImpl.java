/*
 * Holds seven fixed action entries for location, last location, address, embedded app context,
 * embedded app splash, permission and download work. Each entry is exposed through bind methods
 * that register an action in it, getters for its lazy action, and getters for its result bus or
 * cycle bus. Every bind method goes through dispatch, which also merges that entry's cycle bus
 * into one combined status source. The constructor builds all entries over a single saved-state
 * holder. replayTo copies the current registrations into another registry.
 */
package eu.pelravex.vas.action2;

import android.location.Location;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.location2.AddressWithLocation;
import eu.pelravex.vas.location2.LocationActionHandler.LocationFailure;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location2.LocationPermissionRequest;
import eu.pelravex.vas.permissions.PermissionRequest2;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.download.Downloadable;

import java.util.List;

public class SystemActionsStrategyImpl
        implements ActionRegistry,
        ActionEventProvider,
        ActionEventSources,
        ActionProvider {
    /**
     * Returned by statusEvents. It starts empty and gains sources only in dispatch, so it carries
     * cycle events only from entries bound through a bind method.
     */
    private CompositeEventSource<CycleEvent<ActionType2, ?>> events = new CompositeEventSource<>();
    /**
     * Entries differ in parameter, result and error types. For example, permissionAcquireStrategy
     * fails with a List<String>, while downloadFileStrategy has Void result and error. All are
     * final and set in the constructor.
     */
    private final ActionEntry<ActionType2, LocationOptions, Location, LocationFailure> locationAcquireStrategy;
    private final ActionEntry<ActionType2, LocationPermissionRequest, Location, Void> lastLocationStrategy;
    private final ActionEntry<ActionType2, AddressAcquireState, AddressWithLocation, LocationFailure> addressAcquireStrategy;
    private final ActionEntry<ActionType2, AppContext, Void, EmbAppSelectionResult> embAppContextStrategy;
    private final ActionEntry<ActionType2, EmbAppSplashParam, Void, Void> embAppSplashStrategy;
    private final ActionEntry<ActionType2, PermissionRequest2, Void, List<String>> permissionAcquireStrategy;
    private final ActionEntry<ActionType2, Downloadable, Void, Void> downloadFileStrategy;

    /**
     * Binds into the address entry: the parameter is AddressAcquireState and a result is an
     * AddressWithLocation.
     */
    @Override
    public void bindSelectionAction(ActionType2 actionType,
                                    ValueAction<? super AddressAcquireState> action,
                                    EventSource<? extends OperationResultEvent<ActionType2, AddressAcquireState, AddressWithLocation, LocationFailure>> operationEvents,
                                    EventSource<? extends CycleEvent<ActionType2, AddressAcquireState>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, addressAcquireStrategy);
    }

    /**
     * Binds into the download entry, which takes a Downloadable.
     */
    @Override
    public void bindEntryAction(ActionType2 actionType, ValueAction<? super Downloadable> action, EventSource<? extends OperationResultEvent<ActionType2, Downloadable, Void, Void>> operationEvents, EventSource<? extends CycleEvent<ActionType2, Downloadable>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, downloadFileStrategy);
    }

    /**
     * Returns the location acquire entry's cycle bus, not its result bus.
     */
    @Override
    public EventSource<? extends CycleEvent<ActionType2, LocationOptions>> dataEvents() {
        return locationAcquireStrategy.getCycleBus();
    }

    /**
     * Binds into the permission entry. Its error type is a List<String>.
     */
    @Override
    public void bindListAction(ActionType2 actionType, ValueAction<? super PermissionRequest2> action, EventSource<? extends OperationResultEvent<ActionType2, PermissionRequest2, Void, List<String>>> operationEvents, EventSource<? extends CycleEvent<ActionType2, PermissionRequest2>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, permissionAcquireStrategy);
    }

    /**
     * Result bus of the embedded app context entry, whose errors are EmbAppSelectionResult values.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType2, AppContext, Void, EmbAppSelectionResult>> appContextEvents() {
        return embAppContextStrategy.getEventBus();
    }

    @Override
    public EventSource<OperationResultEvent<ActionType2, AddressAcquireState, AddressWithLocation, LocationFailure>> addressEvents() {
        return addressAcquireStrategy.getEventBus();
    }

    /**
     * Returns the address entry's cycle bus, the same stream dispatch adds to statusEvents once
     * that entry is bound.
     */
    @Override
    public EventSource<? extends CycleEvent<ActionType2, AddressAcquireState>> errorEvents() {
        return addressAcquireStrategy.getCycleBus();
    }

    /**
     * Combined cycle stream of every entry bound so far. Entries never bound add nothing to it.
     */
    @Override
    public EventSource<? extends CycleEvent<ActionType2, ?>> statusEvents() {
        return events;
    }

    /**
     * Binds into the location acquire entry: LocationOptions in, Location out, LocationFailure on
     * error.
     */
    @Override
    public void bindLocationSelectionAction(ActionType2 actionType, ValueAction<? super LocationOptions> action, EventSource<? extends OperationResultEvent<ActionType2, LocationOptions, Location, LocationFailure>> operationEvents, EventSource<? extends CycleEvent<ActionType2, LocationOptions>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, locationAcquireStrategy);
    }

    /**
     * Binds into the splash entry, which takes an EmbAppSplashParam and has Void result and error.
     */
    @Override
    public void bindStatusAction(ActionType2 actionType, ValueAction<? super EmbAppSplashParam> action, EventSource<? extends OperationResultEvent<ActionType2, EmbAppSplashParam, Void, Void>> operationEvents, EventSource<? extends CycleEvent<ActionType2, EmbAppSplashParam>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, embAppSplashStrategy);
    }

    /**
     * Lazy action of the embedded app context entry. The same entry is bound by bindSimpleAction.
     */
    @Override
    public ValueAction<? super AppContext> embAppContextAction() {
        return embAppContextStrategy.getLazyAction();
    }

    @Override
    public ValueAction<? super EmbAppSplashParam> splashAction() {
        return embAppSplashStrategy.getLazyAction();
    }

    /**
     * Result bus of the last location entry, whose error type is Void.
     */
    @Override
    public EventSource<OperationResultEvent<ActionType2, LocationPermissionRequest, Location, Void>> lastLocationEvents() {
        return lastLocationStrategy.getEventBus();
    }

    @Override
    public EventSource<OperationResultEvent<ActionType2, EmbAppSplashParam, Void, Void>> splashEvents() {
        return embAppSplashStrategy.getEventBus();
    }

    /**
     * Binds into the last location entry, which takes a LocationPermissionRequest.
     */
    @Override
    public void bindLocationAction(ActionType2 actionType, ValueAction<? super LocationPermissionRequest> action, EventSource<? extends OperationResultEvent<ActionType2, LocationPermissionRequest, Location, Void>> operationEvents, EventSource<? extends CycleEvent<ActionType2, LocationPermissionRequest>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, lastLocationStrategy);
    }

    /**
     * Lazy action of the download entry, the one bound by bindEntryAction.
     */
    @Override
    public ValueAction<? super Downloadable> dataAction() {
        return downloadFileStrategy.getLazyAction();
    }

    @Override
    public EventSource<OperationResultEvent<ActionType2, LocationOptions, Location, LocationFailure>> locationEvents() {
        return locationAcquireStrategy.getEventBus();
    }

    @Override
    public ValueAction<? super LocationOptions> locationAction() {
        return locationAcquireStrategy.getLazyAction();
    }

    @Override
    public ValueAction<? super PermissionRequest2> permissionAction() {
        return permissionAcquireStrategy.getLazyAction();
    }

    @Override
    public EventSource<OperationResultEvent<ActionType2, PermissionRequest2, Void, List<String>>> permissionEvents() {
        return permissionAcquireStrategy.getEventBus();
    }

    @Override
    public ValueAction<? super AddressAcquireState> addressAction() {
        return addressAcquireStrategy.getLazyAction();
    }

    /**
     * Lazy action of the last location entry, the one bound by bindLocationAction.
     */
    @Override
    public ValueAction<? super LocationPermissionRequest> getLastLocation() {
        return lastLocationStrategy.getLazyAction();
    }

    /**
     * Binds into the embedded app context entry, which takes an AppContext.
     */
    @Override
    public void bindSimpleAction(ActionType2 actionType, ValueAction<? super AppContext> action, EventSource<? extends OperationResultEvent<ActionType2, AppContext, Void, EmbAppSelectionResult>> operationEvents, EventSource<? extends CycleEvent<ActionType2, AppContext>> cycleEvents) {
        dispatch(actionType, action, operationEvents, cycleEvents, embAppContextStrategy);
    }

    /**
     * Calls the target's bind methods in a fixed order: app context, splash, address, location
     * acquire, permission, last location, download. Each call passes the entry's stored type and
     * plain action (not its lazy action), with this object's event and cycle buses as the sources.
     * The target then listens to these buses. This object's own dispatch and events are not
     * touched.
     */
    public void replayTo(ActionRegistry registry) {
        registry.bindSimpleAction(embAppContextStrategy.getActionType(),
                embAppContextStrategy.getAction(),
                embAppContextStrategy.getEventBus(),
                embAppContextStrategy.getCycleBus());
        registry.bindStatusAction(embAppSplashStrategy.getActionType(),
                embAppSplashStrategy.getAction(),
                embAppSplashStrategy.getEventBus(),
                embAppSplashStrategy.getCycleBus());
        registry.bindSelectionAction(addressAcquireStrategy.getActionType(),
                addressAcquireStrategy.getAction(),
                addressAcquireStrategy.getEventBus(),
                addressAcquireStrategy.getCycleBus());
        registry.bindLocationSelectionAction(locationAcquireStrategy.getActionType(),
                locationAcquireStrategy.getAction(),
                locationAcquireStrategy.getEventBus(),
                locationAcquireStrategy.getCycleBus());
        registry.bindListAction(permissionAcquireStrategy.getActionType(),
                permissionAcquireStrategy.getAction(),
                permissionAcquireStrategy.getEventBus(),
                permissionAcquireStrategy.getCycleBus());
        registry.bindLocationAction(lastLocationStrategy.getActionType(),
                lastLocationStrategy.getAction(),
                lastLocationStrategy.getEventBus(),
                lastLocationStrategy.getCycleBus());
        registry.bindEntryAction(downloadFileStrategy.getActionType(),
                downloadFileStrategy.getAction(),
                downloadFileStrategy.getEventBus(),
                downloadFileStrategy.getCycleBus());
    }

    public SystemActionsStrategyImpl(DestroyNotifier destroyNotifier,
                                     StateRegistry stateRegistry,
                                     SafeCycleNotifier safeCycleNotifier) {
        // All seven entries share this one holder under a fixed key. Each entry is told apart by
        // its ActionType2 constant name, and enum names are unique, so no two entries share a key.
        SavedStateHolder entriesState = new SavedStateHolder(stateRegistry, "SystemActionsStrategyImpl.ENTRIES_RESTORER");
        this.locationAcquireStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.LOCATION_ACQUIRE.name(), safeCycleNotifier);
        this.lastLocationStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.GET_LAST_LOCATION.name(), safeCycleNotifier);
        this.addressAcquireStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.ADDRESS_ACQUIRE.name(), safeCycleNotifier);
        this.embAppContextStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.LOAD_EMB_APP_CONTEXT.name(), safeCycleNotifier);
        this.embAppSplashStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.SHOW_EMB_APP_SPLASH.name(), safeCycleNotifier);
        this.permissionAcquireStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.PERMISSION_ACQUIRE.name(), safeCycleNotifier);
        this.downloadFileStrategy = new ActionEntry<>(destroyNotifier, entriesState, ActionType2.DOWNLOAD_FILE.name(), safeCycleNotifier);
    }

    // Registers the action with its entry and forwards the entry's cycle events.
    private <P, T, E> void dispatch(ActionType2 actionType, ValueAction<? super P> action, EventSource<? extends OperationResultEvent<ActionType2, P, T, E>> operationEvents, EventSource<? extends CycleEvent<ActionType2, P>> cycleEvents, ActionEntry<ActionType2, P, T, E> strategy) {
        strategy.register(actionType, action, operationEvents, cycleEvents);
        // Because events only grows here, statusEvents reflects bound entries only, and binding an
        // entry again calls addSource again with the same cycle bus.
        events.addSource(Functions.identity(), strategy.getCycleBus());
    }
}
