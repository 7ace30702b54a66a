/*
 * Possible outcomes of the telephony permission check, as returned by
 * CheckTelephonyPermissionActionResolver.
 */
package pl.britero.britero24.system.splash;

public enum TelephonyPermissionResult {
    DENIED, GRANTED_NEW_INSTALLATION, GRANTED
}
