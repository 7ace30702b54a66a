/*
 * Default LocationClient that wraps Play services FusedLocationProviderClient and SettingsClient
 * tasks in the app's listener types. Location calls first check that fine or coarse location
 * permission is granted. Without either, last-location requests report onError(null) and live
 * updates get onLocationResult(null). Task failures on last-location lookups are also reduced to
 * onError(null), so callers only learn that nothing came back. getInstance returns what
 * ServiceLocator's intercept gives for LocationClient, passing INSTANCE to it.
 */
package eu.pelravex.vas.location2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;

import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.permissions.PermissionChecker;
import eu.pelravex.vas.util.ServiceLocator;
import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;

import java.util.concurrent.Executor;

public class LocationServiceImpl implements LocationClient {

    public static final LocationServiceImpl INSTANCE = new LocationServiceImpl();

    public static LocationClient getInstance() {
        return ServiceLocator.getInstance().intercept(LocationClient.class, INSTANCE);
    }

    /**
     * Listeners run on the given executor; a null location becomes an empty Optional rather than
     * an error, so callers must treat empty as having no fix.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void getLastLocation(Context context, Executor executor, FusedLocationProviderClient client, ResultErrorListener<? super Optional<Location>, ? super Void> callback) {
        if (noLocationPermission(context)) {
            callback.onError(null);
        } else {
            client.getLastLocation()
                    .addOnSuccessListener(executor, createLastLocationListener(callback))
                    .addOnFailureListener(executor, e -> deliverNullOnFailure(callback, e));
        }
    }

    private OnSuccessListener<Location> createLastLocationListener(ResultErrorListener<? super Optional<Location>, ? super Void> callback) {
        return location -> deliverLocation(callback, location);
    }

    private static void deliverLocation(ResultErrorListener callback, Location location) {
        callback.onResult(Optional.ofNullable(location));
    }

    /**
     * The failure listener is bound to the activity, so Play services drops it when the activity
     * stops.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(Activity activity, FusedLocationProviderClient client, LocationRequest locationRequest, LocationCallback callback, ErrorListener<? super Exception> errorCallback) {
        if (noLocationPermission(activity.getApplicationContext())) {
            callback.onLocationResult(null);
        } else {
            // Updates are delivered on the calling thread's looper
            client.requestLocationUpdates(locationRequest, callback, Looper.myLooper()).
                    addOnFailureListener(activity, errorCallback::onError);
        }
    }

    /**
     * Both listeners are bound to the activity; the raw exception is passed on so callers can read
     * its status code.
     */
    @Override
    public void checkLocationSettings(Activity activity, SettingsClient settingsClient, LocationSettingsRequest request, ResultErrorListener<LocationSettingsResponse, Exception> callback, boolean debounce) {
        settingsClient.checkLocationSettings(request)
                .addOnSuccessListener(activity, callback::onResult)
                .addOnFailureListener(activity, e -> callback.onError(e));
    }

    /**
     * Reads the last known location with the same results as getLastLocation, but with listeners
     * bound to the activity instead of an executor.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void requestSingleUpdate(Activity activity, FusedLocationProviderClient client, ResultErrorListener<? super Optional<Location>, ? super Void> callback) {
        if (noLocationPermission(activity.getApplicationContext())) {
            callback.onError(null);
        } else {
            client.getLastLocation()
                    .addOnSuccessListener(activity, createLastLocationListener(callback))
                    .addOnFailureListener(activity, e -> deliverNullOnActivityFailure(callback, e));
        }
    }

    private static void deliverNullOnActivityFailure(ResultErrorListener callback, Exception e) {
        callback.onError(null);
    }

    /**
     * True only when both fine and coarse permission are missing; either one alone lets the call
     * proceed.
     */
    private static boolean noLocationPermission(Context context) {
        return !PermissionChecker.isGranted(context, "android.permission.ACCESS_FINE_LOCATION") &&
                !PermissionChecker.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    private static void deliverNullOnFailure(ResultErrorListener callback, Exception e) {
        callback.onError(null);
    }

}
