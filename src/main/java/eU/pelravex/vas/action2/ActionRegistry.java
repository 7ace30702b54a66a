/*
 * Declares one binding method per parameter type used with ActionType2. Each method takes the
 * action type, the action, a source of OperationResultEvents typed as action type, parameter,
 * result and error, and a source of CycleEvents for the same type and parameter.
 */
package eu.pelravex.vas.action2;

import android.location.Location;

import java.util.List;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.download.Downloadable;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.EmbAppSplashParam;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.AddressWithLocation;
import eu.pelravex.vas.location2.LocationActionHandler;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location2.LocationPermissionRequest;
import eu.pelravex.vas.permissions.PermissionRequest2;

public interface ActionRegistry {

	/**
	 * Action takes an AppContext; its results carry Void and its errors are EmbAppSelectionResult.
	 */
	void bindSimpleAction(ActionType2 actionType, ValueAction<? super AppContext> action, EventSource<? extends OperationResultEvent
			<ActionType2, AppContext, Void, EmbAppSelectionResult>> source, EventSource<? extends CycleEvent<ActionType2, AppContext>> cycleSource);

	/**
	 * Action takes an AddressAcquireState; it results in an AddressWithLocation and fails with a
	 * LocationFailure.
	 */
	void bindSelectionAction(ActionType2 actionType, ValueAction<? super AddressAcquireState> action, EventSource<? extends OperationResultEvent
			<ActionType2, AddressAcquireState, AddressWithLocation, LocationActionHandler.LocationFailure>> source, EventSource<? extends CycleEvent<ActionType2, AddressAcquireState>> cycleSource);

	/**
	 * Action takes a Downloadable; both the result type and the error type are Void.
	 */
	void bindEntryAction(ActionType2 actionType, ValueAction<? super Downloadable> action, EventSource<? extends OperationResultEvent
			<ActionType2, Downloadable, Void, Void>> source, EventSource<? extends CycleEvent<ActionType2, Downloadable>> cycleSource);

	/**
	 * Action takes a LocationPermissionRequest and results in a Location; the error type is Void.
	 */
	void bindLocationAction(ActionType2 actionType, ValueAction<? super LocationPermissionRequest> action, EventSource<? extends OperationResultEvent
			<ActionType2, LocationPermissionRequest, Location, Void>> source, EventSource<? extends CycleEvent<ActionType2, LocationPermissionRequest>> cycleSource);

	/**
	 * Action takes an EmbAppSplashParam; both the result type and the error type are Void.
	 */
	void bindStatusAction(ActionType2 actionType, ValueAction<? super EmbAppSplashParam> action, EventSource<? extends OperationResultEvent
			<ActionType2, EmbAppSplashParam, Void, Void>> source, EventSource<? extends CycleEvent<ActionType2, EmbAppSplashParam>> cycleSource);

	/**
	 * Action takes a PermissionRequest2; the result type is Void and the error is a list of
	 * strings.
	 */
	void bindListAction(ActionType2 actionType, ValueAction<? super PermissionRequest2> action, EventSource<? extends OperationResultEvent
			<ActionType2, PermissionRequest2, Void, List<String>>> source, EventSource<? extends CycleEvent<ActionType2, PermissionRequest2>> cycleSource);

	/**
	 * Action takes LocationOptions; it results in a Location and fails with a LocationFailure.
	 */
	void bindLocationSelectionAction(ActionType2 actionType, ValueAction<? super LocationOptions> action, EventSource<? extends OperationResultEvent
			<ActionType2, LocationOptions, Location, LocationActionHandler.LocationFailure>> source, EventSource<? extends CycleEvent<ActionType2, LocationOptions>> cycleSource);

}
