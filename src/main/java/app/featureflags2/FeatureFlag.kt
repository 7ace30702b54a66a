package app.featureflags2

/**
 * Single on/off switch for a feature, read through isEnabled().
 */
interface FeatureFlag {

    /**
     * Indicates whether the feature is currently enabled.
     *
     * @return true if the feature should be active, false otherwise
     */
    fun isEnabled(): Boolean
}
