package feature.config

/**
 * Feature configuration.
 */
public interface FeatureConfig {

    /**
     * True when the feature is enabled.
     */
    public val enabled: Boolean
        get() = true

    /**
     * True when the feature is visible
     */
    public val visible: Boolean

    /**
     * Limit attached to the feature
     */
    public val limit: Int
        get() = 20
}
