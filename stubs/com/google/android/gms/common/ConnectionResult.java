// Stand-in for Google Play services' ConnectionResult (play-services-base is not served by Maven
// Central): the status codes GoogleApiAvailability returns.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
