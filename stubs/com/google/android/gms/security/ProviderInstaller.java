// Stand-in for Google Play services' ProviderInstaller (com.google.android.gms:play-services-basement
// is not served by Maven Central). Without Play services there is no provider to install: the
// request fails with SERVICE_MISSING, reported on the main thread as the real one does.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class ProviderInstaller {

    /** ConnectionResult.SERVICE_MISSING: Play services are not on the device. */
    private static final int SERVICE_MISSING = 1;

    private ProviderInstaller() {
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    public static void installIfNeededAsync(Context context, final ProviderInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onProviderInstallFailed(SERVICE_MISSING, null));
    }
}
