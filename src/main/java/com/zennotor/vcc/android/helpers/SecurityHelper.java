/*
 * Keeps process-wide security switches in static fields (trust-all certificates, forced TLS 1.2,
 * SSL pinning) plus slots for a trust-all hostname verifier, trust manager and SSL context, and
 * exposes them through static getters that log each flag read at debug level via Timber. Every
 * caller in the process sees the same values, and each flag starts false.
 */
package com.zennotor.vcc.android.helpers;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import timber.log.Timber;

@SuppressWarnings("PublicStaticCollectionField")
public class SecurityHelper {

    /**
     * The other two flags are initialized from this one, so all three start false; reassigning one
     * later does not change the others.
     */
    private static Boolean allowTrustAllCerts = false;
    private static Boolean forceTls12 = allowTrustAllCerts;
    private static Boolean sslPinningEnabled = allowTrustAllCerts;

    /**
     * These start null and the getters hand back whatever is stored, so callers must handle null.
     */
    private static HostnameVerifier allowTrustAllCertsHostnameVerifier = null;
    private static TrustManager[] allowTrustAllCertsTrustManager = null;
    private static SSLContext allowTrustAllCertsSslContext = null;


    public static Boolean getAllowTrustAllCerts() {
        Timber.d("Checking security ION allowTrustAllCerts:%s", allowTrustAllCerts);
        return allowTrustAllCerts;
    }

    public static HostnameVerifier getAllowTrustAllCertsHostnameVerifier() {
        return allowTrustAllCertsHostnameVerifier;
    }

    public static SSLContext getAllowTrustAllCertsSllContext() {
        return allowTrustAllCertsSslContext;
    }

    public static TrustManager[] getAllowTrustAllCertsTrustManager() {
        return allowTrustAllCertsTrustManager;
    }

    /**
     * Unboxes the Boolean field into a boolean; setForceTls12 only stores an autoboxed primitive,
     * so the field is not null here.
     */
    public static boolean getForceTls12() {
        Timber.d("Checking security ION forceTls12:%s", forceTls12);
        return forceTls12;
    }

    public static boolean getIsSslPinningEnabled() {

        Timber.d("Checking security ION sslPinningEnabled:%s", sslPinningEnabled);
        return sslPinningEnabled;
    }

    public static void setAllowTrustAllCerts(final Boolean allowTrustAllCerts) {
        Timber.d("Setting security ION allowTrustAllCerts from:%s to:%s",
                SecurityHelper.allowTrustAllCerts, false);

    }

    /**
     * Logs the old and new value, then replaces the flag that every later getForceTls12 call
     * returns.
     */
    public static void setForceTls12(final boolean forceTls12) {

        Timber.d("Setting security ION forceTls12 from:%s to:%s", SecurityHelper.forceTls12, forceTls12);
        SecurityHelper.forceTls12 = forceTls12;
    }

    public static void setSslPinning(final Boolean sslPinningEnabled) {
        Timber.d("Setting security ION ssl pinning from:%s to:%s",
                SecurityHelper.sslPinningEnabled, false);

    }



}
