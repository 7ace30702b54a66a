/*
 * Runs on the intent-service worker for each incoming location. The last synced coordinates are
 * kept as two doubles in preferences and compared with the new location. A fetch goes
 * fetchSuggestions, then requestSuggestions, then fetchAndStore. Only a successful result is
 * cached, saves the new coordinates and sends the local broadcast that createIntentFilter matches.
 * A recoverable ServerException hands a RetryAction to ErrorReporter. Re-entry comes through
 * retryFetchFor with the next attempt index.
 */
package eu.pelravex.vas.standalone.widget;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.access.hello.HelloResult;
import eu.pelravex.vas.broadcast.BaseIntentService;
import eu.pelravex.vas.impl.suggesteditems.model.SuggestedItemsRequest;
import eu.pelravex.vas.impl.suggesteditems.model.SuggestedItemsResult;
import eu.pelravex.vas.locations.model.FullLocation;

import java.io.IOException;

import unnamed.AppComponents;
import unnamed.CacheManager;
import unnamed.ErrorReporter;
import unnamed.GeoPoints;
import unnamed.IntentChecks;
import unnamed.LocationIntentCodec;
import unnamed.MainThreadScheduler;
import unnamed.ObjectCasts;
import unnamed.Observables;
import prefs.PreferenceStore;
import unnamed.RetryAction;
import unnamed.ServerException;
import unnamed.ServiceLocator2;
import eu.pelravex.vas.suggested.SuggestedItemsApi;
import unnamed.SuggestedLocation;

/**
 * Fetches suggested items when the new location is more than DISTANCE_THRESHOLD_METERS away from the last stored one
 * (or no location is stored yet), caches them, stores the location and broadcasts a local event so views can update.
 * A forced intent only re-broadcasts for the last stored location.
 */
public class SuggestedItemsSyncService extends BaseIntentService {

    /**
     * Measured in metres, the same unit Location.distanceBetween returns, so this is 10 km.
     */
    private static final double DISTANCE_THRESHOLD_METERS = 10000.0;

    /**
     * Both keys must hold a value for a stored location to count; if either is missing, the
     * location is treated as unknown.
     */
    private static final String LONGITUDE_KEY = "suggested_last_location_longitude";
    private static final String LATITUDE_KEY = "suggested_last_location_latitude";
    /**
     * The same string is both the filter action and the broadcast action, so listeners only match
     * if they are equal.
     */
    private static final String ACTION_KEY = "SuggestedItemsSyncService.suggested_items_sync_action";

    public SuggestedItemsSyncService() {
	super(SuggestedItemsSyncService.class.getName());
    }

    public static IntentFilter createIntentFilter() {
	return new IntentFilter(ACTION_KEY);
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) {
	boolean isForced = IntentChecks.isForced(intent);
	// A payload that is not a SuggestedLocation becomes null here and is not passed on as some
	// other type.
	SuggestedLocation newLocation = ObjectCasts.castOrNull(LocationIntentCodec.read(intent), SuggestedLocation.class);

	LatLng lastLocation = loadLastLocation();
	if (isForced) {
	    // A forced intent skips the network and the distance check. It re-saves the stored
	    // coordinates, if there are any, and broadcasts.
	    broadcastLocationUpdate(lastLocation);
	} else {
	    // No stored location gives Double.MAX_VALUE, so a fetch runs. Stored and new points 12 km
	    // apart give 12000 > 10000, so a fetch runs; 8 km apart gives nothing. A null new location
	    // with a stored one keeps 0.0, so no fetch.
	    if (distanceToLocation(lastLocation, newLocation) > DISTANCE_THRESHOLD_METERS) {
		fetchSuggestions(newLocation, 0);
	    }
	}
    }

    private void fetchSuggestions(SuggestedLocation newLocation, int attemptIndex) {
	// Indices 0, 1 and 2 pass, so this path sends at most three requests for one location.
	if (attemptIndex <= 2) {
	    requestSuggestions(newLocation, attemptIndex);
	}
    }

    private void broadcastLocationUpdate(@Nullable LatLng lastLocation) {
	// With no stored coordinates, listeners still get the broadcast, but nothing is written.
	if (lastLocation != null) {
	    saveLastLocation(lastLocation);
	}
	LocalBroadcastManager.getInstance(SuggestedItemsSyncService.this).sendBroadcast(new Intent(ACTION_KEY));
    }

    private void requestSuggestions(SuggestedLocation newLocation, int attemptIndex) {
	// requesting a new one against the latest location available
	final SuggestedItemsRequest suggestedItemsRequest = SuggestedItemsRequest.create("MAIN_SUGGESTED");
	// The request type is fixed, and the new location's coordinates are attached as its global
	// location.
	suggestedItemsRequest.setGlobalLocation(new FullLocation(newLocation.getGeoCoordinates()));

	SuggestedItemsApi api = ServiceLocator2.get(SuggestedItemsApi.class);

	try {
	    // An IOException ends this attempt silently: no retry, no cache update, no broadcast.
	    fetchAndStore(newLocation, suggestedItemsRequest, api);
	} catch (IOException ignored) {

	} catch (ServerException ex) {
	    // on a recoverable server error, retry once recovery has completed
	    if (ErrorReporter.canRecover(ex)) {
		// The retry action carries this service, the location and the current index, and it is
		// combined with the main-thread scheduler before recovery starts.
		ErrorReporter.recover(Observables.combine(RetryAction.create(this, newLocation, attemptIndex), MainThreadScheduler.INSTANCE));
	    }
	}
    }

    private void retryFetch(final SuggestedLocation newLocation, final int attemptIndex, HelloResult helloResult) {
	// The index is raised before re-entering fetchSuggestions, whose guard then stops the chain
	// after index 2.
	fetchSuggestions(newLocation, attemptIndex + 1);
    }

    private void fetchAndStore(SuggestedLocation newLocation, SuggestedItemsRequest suggestedItemsRequest, SuggestedItemsApi api) throws IOException, ServerException {
	SuggestedItemsResult suggestedItemsResult = (SuggestedItemsResult) api.getSuggestedItems(suggestedItemsRequest).getResult();
	// A failed result leaves the stored location unchanged, so the next intent is still compared
	// against the previously synced point.
	if (suggestedItemsResult.isSuccess()) {
	    try {
		// Cache failures are dropped so that the location is still saved and the broadcast still
		// goes out.
		CacheManager.getInstance().put("main_suggested_items", suggestedItemsResult);
	    } catch (Exception ignored) {

	    }
	    broadcastLocationUpdate(newLocation.getGeoCoordinates());
	}
    }

    private static double distanceToLocation(@Nullable LatLng lastLocation, SuggestedLocation newLocation) {
	double distance = 0.0;
	if (lastLocation == null) {
	    distance = Double.MAX_VALUE;
	}

	if (lastLocation != null && newLocation != null) {
	    LatLng toLatLng = newLocation.getGeoCoordinates();
	    // distanceBetween writes the initial distance into results[0]; a one-element array is
	    // enough when bearings are not needed.
	    float[] results = new float[1];
	    Location.distanceBetween(lastLocation.latitude, lastLocation.longitude, toLatLng.latitude, toLatLng.longitude, results);
	    distance = results[0];
	}
	return distance;
    }

    @Nullable
    private static LatLng loadLastLocation() {
	PreferenceStore preferenceStore = AppComponents.getInstance().getPreferences();
	final Double lat = preferenceStore.getDouble(LATITUDE_KEY);
	final Double lng = preferenceStore.getDouble(LONGITUDE_KEY);

	// For example, stored 52.2 and 21.0 give a LatLng; if only the latitude is stored, null is
	// returned, which forces the next fetch.
	return (lat != null && lng != null) ? GeoPoints.toLatLng(lat, lng) : null;
    }

    private static void saveLastLocation(@NonNull LatLng lastLocation) {
	PreferenceStore preferenceStore = AppComponents.getInstance().getPreferences();
	preferenceStore.putDouble(LATITUDE_KEY, lastLocation.latitude);
	preferenceStore.putDouble(LONGITUDE_KEY, lastLocation.longitude);
    }

    /**
     * A static way in to the private retryFetch; the HelloResult argument is passed along but not
     * used there.
     */
    public static void retryFetchFor(SuggestedItemsSyncService service, SuggestedLocation newLocation, int attemptIndex, HelloResult helloResult) {
	service.retryFetch(newLocation, attemptIndex, helloResult);
    }
}
