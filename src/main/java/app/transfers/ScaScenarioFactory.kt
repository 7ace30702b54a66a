/*
 * Stateless singleton Factory whose get, like createInstance, builds a new ScaScenarioProvider on
 * every call, while getInstance returns the object itself.
 */
package app.transfers

import dagger.internal.Factory
import annotations.MethodMarker

object ScaScenarioFactory : Factory<ScaScenarioProvider> {

    override fun get(): ScaScenarioProvider = createInstance()

    @MethodMarker
    @JvmStatic
    fun getInstance(): ScaScenarioFactory {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun createInstance(): ScaScenarioProvider {
        return ScaScenarioProvider()
    }
}
