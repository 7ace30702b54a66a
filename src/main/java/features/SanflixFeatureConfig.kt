package features

/**
 * Whether applying through Zenrerex is switched on (zenrerex.ZenrerexFlag reads it from the settings).
 */
interface SanflixFeatureConfig {
    fun isApplyByZenrerexEnabled(): Boolean
}
