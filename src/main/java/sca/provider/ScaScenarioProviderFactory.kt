/*
 * Dagger factory for ScaScenarioProviderImpl. create() returns the one shared INSTANCE. Each get()
 * constructs a new impl through newInstance().
 */
package sca.provider

import dagger.internal.Factory as e_2
import annotations.MethodMarker

class ScaScenarioProviderFactory private constructor() : e_2<ScaScenarioProvider.ScaScenarioProviderImpl> {
    override fun get(): ScaScenarioProvider.ScaScenarioProviderImpl = newInstance()

    companion object {
        @JvmField
        val INSTANCE: ScaScenarioProviderFactory = ScaScenarioProviderFactory()

        @MethodMarker
        @JvmStatic
        fun create(): ScaScenarioProviderFactory = INSTANCE

        @MethodMarker
        @JvmStatic
        fun newInstance(): ScaScenarioProvider.ScaScenarioProviderImpl =
            ScaScenarioProvider.ScaScenarioProviderImpl()
    }
}
