/*
 * Holds one PreferenceSource, set once in the constructor and never replaced.
 */
package app.protection;

public final class ScanConfigHolder {
    public final PreferenceSource config;

    public ScanConfigHolder(PreferenceSource config) {
        this.config = config;
    }
}
