/*
 * Void action that asks the location client for one location update for an activity and reports it
 * to the given callback, adapted by MappedResultCallback.withVoidResult.
 */
package eu.pelravex.vas.location2;

import android.app.Activity;
import android.location.Location;

import com.dorrebex.android.base.interfaces.VoidAction;

import gms.LocationClientProvider;

import eu.pelravex.vas.action2.MappedResultCallback;

import operation.binding.ResultErrorListener;

public class LocationFetchAction implements VoidAction {

    private Activity activity;
    private final ResultErrorListener<? super Location, ? super Void> callback;
    private final LocationClient locationProvider;
    private final LocationClientProvider request;

    public LocationFetchAction(Activity activity, ResultErrorListener<? super Location, ? super Void> callback) {
        this.activity = activity;
        this.callback = callback;
        locationProvider = LocationServiceImpl.getInstance();
        // The location client and the Play services client provider are set up once here, while
        // the fused client is fetched again on each execute.
        this.request = new LocationClientProvider(activity);
    }


    @Override
    public void execute() {
        locationProvider.requestSingleUpdate(activity,
                request.getFusedClient(), MappedResultCallback.withVoidResult(callback));
    }
}
