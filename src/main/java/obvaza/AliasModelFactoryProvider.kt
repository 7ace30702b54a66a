/*
 * Dagger-style factory for AliasModelFactory, with one shared instance of itself returned by
 * getInstance. The private constructor keeps INSTANCE the only copy, while get and newInstance
 * create a new AliasModelFactory on every call.
 */
package obvaza

import annotations.MethodMarker
import dagger.internal.Factory

class AliasModelFactoryProvider private constructor(
) : Factory<AliasModelFactory> {

    override fun get(): AliasModelFactory {
        return newInstance()
    }

    companion object {

        private val INSTANCE = AliasModelFactoryProvider()

        @MethodMarker
        @JvmStatic
        fun getInstance(): AliasModelFactoryProvider = INSTANCE

        @JvmStatic
        @MethodMarker
        fun newInstance(): AliasModelFactory {
            return AliasModelFactory()
        }
    }

}
