// Stand-in for Google Play services' exception (play-services-basement is not served by Maven
// Central): Play services are there but need an update or to be enabled.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {

    private final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
