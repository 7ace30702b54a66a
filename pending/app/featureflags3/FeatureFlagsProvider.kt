/*
 * Dagger factory that builds a new FeatureFlags on every get call; getInstance returns this object
 * itself.
 */
package app.featureflags3

object FeatureFlagsProvider : dagger.internal.Factory<FeatureFlags> {
    @JvmStatic
    fun getInstance(): FeatureFlagsProvider = this

    @JvmStatic
    fun createFeatureFlags(): FeatureFlags = FeatureFlags()

    override fun get(): FeatureFlags = createFeatureFlags()
}
