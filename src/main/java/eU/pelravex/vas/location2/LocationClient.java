/*
 * Contract for location services built on Google Play services: settings checks, continuous
 * updates, the last known location and single updates. Each reports through listeners instead of
 * return values.
 */
package eu.pelravex.vas.location2;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import eu.pelravex.vas.functional.Optional;

import java.util.concurrent.Executor;

import operation.binding.ErrorListener;
import operation.binding.ResultErrorListener;

public interface LocationClient {
     /**
      * The settings response or an Exception goes to the listener, and alwaysAskForPermissions is
      * passed to the implementation.
      */
     void checkLocationSettings(final Activity activity, SettingsClient settingsClient, LocationSettingsRequest locationSettingsRequest,
                               final ResultErrorListener<LocationSettingsResponse, Exception> listener, boolean alwaysAskForPermissions)  ;
     void startLocationUpdates(final Activity activity, FusedLocationProviderClient locationClient,
                              LocationRequest locationRequest, LocationCallback locationCallback, ErrorListener<? super Exception> errorListener);
     /**
      * The Optional result lets an answer arrive without a location, and the Void error type means
      * failures carry no details.
      */
     void getLastLocation(final Context context, Executor executor, FusedLocationProviderClient locationClient, final ResultErrorListener<? super Optional<Location>, ? super Void> listener);
     /**
      * Uses the same result shape as getLastLocation, but takes an activity instead of a context
      * and has no executor.
      */
     void requestSingleUpdate(final Activity activity, FusedLocationProviderClient locationClient,
                                   final ResultErrorListener<? super Optional<Location>, ? super Void> listener);

}
