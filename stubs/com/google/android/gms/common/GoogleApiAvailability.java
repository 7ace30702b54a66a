// Stand-in for Google Play services' GoogleApiAvailability (play-services-base is not served by
// Maven Central), with the members the retail app's security-provider installer and
// PlayServicesChecker call.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * The real one posts a notification that leads to the Play services fix; without Play services
     * there is nothing to lead to, so nothing is shown.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        // This build carries no Play services, so they are always reported missing.
        return ConnectionResult.SERVICE_MISSING;
    }

    public void showErrorNotification(Context context, int errorCode) {
    }
}
