/*
 * Declares no members of its own, so it inherits all behavior from FeatureModule.
 */
package app.core4;

public class DefaultProvider extends FeatureModule {
}
