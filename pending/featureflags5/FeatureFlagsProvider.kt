/*
 * Supplies PaymentsFeatureFlags through Dagger's Factory interface; get() and create() each build
 * a new instance.
 */
package featureflags5

import dagger.internal.Factory as e_2

object FeatureFlagsProvider : e_2<PaymentsFeatureFlags> {
    @JvmStatic
    val instance: FeatureFlagsProvider
        get() = this

    @JvmStatic
    fun create(): PaymentsFeatureFlags = PaymentsFeatureFlags()

    override fun get(): PaymentsFeatureFlags = create()
}
