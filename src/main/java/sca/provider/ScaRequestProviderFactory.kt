/*
 * Dagger factory for ScaRequestProviderImpl. create() always returns the single shared INSTANCE.
 * Each get() builds a new impl through newInstance().
 */
package sca.provider

import dagger.internal.Factory as e_2
import annotations.MethodMarker

class ScaRequestProviderFactory private constructor() : e_2<ScaRequestProvider.ScaRequestProviderImpl> {
    override fun get(): ScaRequestProvider.ScaRequestProviderImpl {
        return newInstance()
    }

    companion object {
        @JvmField
        val INSTANCE: ScaRequestProviderFactory = ScaRequestProviderFactory()

        @MethodMarker
        @JvmStatic
        fun create(): ScaRequestProviderFactory = INSTANCE

        @MethodMarker
        @JvmStatic
        fun newInstance(): ScaRequestProvider.ScaRequestProviderImpl =
            ScaRequestProvider.ScaRequestProviderImpl()
    }
}
