package gms;

import android.app.Activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

/**
 * The Play-services location clients of one activity (declared nowhere; written from
 * location2.LocationActionHandler, which asks it for the fused location client and the settings
 * client and stops its live updates through it).
 */
public class LocationClientProvider {

    private final FusedLocationProviderClient fusedClient;
    private final SettingsClient settingsClient;

    public LocationClientProvider(Activity activity) {
        fusedClient = LocationServices.getFusedLocationProviderClient(activity);
        settingsClient = LocationServices.getSettingsClient(activity);
    }

    public FusedLocationProviderClient getFusedClient() {
        return fusedClient;
    }

    public SettingsClient getSettingsClient() {
        return settingsClient;
    }

    /**
     * Stops the live updates that were started with this callback.
     */
    public void removeUpdates(LocationCallback callback) {
        fusedClient.removeLocationUpdates(callback);
    }
}
