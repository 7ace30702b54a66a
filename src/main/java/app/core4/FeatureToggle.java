/*
 * Contract reporting whether a feature is switched on.
 */
package app.core4;

public interface FeatureToggle {
    boolean isEnabled();
}
