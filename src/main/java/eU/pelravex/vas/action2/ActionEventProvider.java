/*
 * Declares one event stream per kind of window action. Each stream carries OperationResultEvent
 * values keyed by ActionType2, with that action's own parameter, result and error types. For
 * example, the location stream pairs LocationOptions requests with a Location result or a
 * LocationFailure error. The permission stream reports a list of strings as its error and has no
 * result.
 */
package eu.pelravex.vas.action2;

import android.location.Location;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.AddressWithLocation;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location2.LocationPermissionRequest;
import eu.pelravex.vas.location2.LocationActionHandler;
import eu.pelravex.vas.permissions.PermissionRequest2;

import java.util.List;

public interface ActionEventProvider {
    EventSource<OperationResultEvent<ActionType2, PermissionRequest2, Void, List<String>>> permissionEvents();

    EventSource<OperationResultEvent<ActionType2, EmbAppSplashParam, Void, Void>> splashEvents();

    EventSource<OperationResultEvent<ActionType2, AppContext, Void, EmbAppSelectionResult>> appContextEvents();

    EventSource<OperationResultEvent<ActionType2, LocationOptions, Location, LocationActionHandler.LocationFailure>> locationEvents();

    EventSource<OperationResultEvent<ActionType2, AddressAcquireState, AddressWithLocation, LocationActionHandler.LocationFailure>> addressEvents();

    /**
     * Unlike locationEvents, this stream's error type is Void, so a failed last-location event
     * carries no error value.
     */
    EventSource<OperationResultEvent<ActionType2, LocationPermissionRequest, Location, Void>> lastLocationEvents();
}
