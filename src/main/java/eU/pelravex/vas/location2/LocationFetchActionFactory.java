/*
 * Creates LocationFetchAction instances as value actions for a window action flow.
 */
package eu.pelravex.vas.location2;

import android.app.Activity;
import android.location.Location;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.WindowActionCreator;

import operation.binding.ResultErrorListener;

public class LocationFetchActionFactory implements WindowActionCreator<LocationPermissionRequest, Location, Void> {

    private Activity activity;

    public LocationFetchActionFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ValueAction<? super LocationPermissionRequest> createAction(ResultErrorListener<? super Location, ? super Void> callback, int index) {
        // The LocationPermissionRequest value and the index are not used. Each call builds a new
        // fetch action, and fromRunnable lets it run as a value action.
        return ActionCallbacks.fromRunnable(new LocationFetchAction(activity, callback));
    }
}
