/*
 * Holds an AppMonitor and a CardRecord together as a ResultCallback2; neither is checked for null.
 */
package app.protection;

public final class ServicePair implements ResultCallback2 {

    public final AppMonitor primary;
    public final CardRecord secondary;

    public ServicePair(AppMonitor primary, CardRecord secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
