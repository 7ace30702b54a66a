/*
 * Singleton factory object. instance returns the object itself, and get and provide each construct
 * a new UnimplementedProvider per call.
 */
package app.unimplemented

import dagger.internal.Factory
import annotations.MethodMarker

object UnimplementedProviderFactory : Factory<UnimplementedProvider> {
    @JvmStatic
    @MethodMarker
    fun instance() = this

    override fun get(): UnimplementedProvider {
        return provide()
    }

    @JvmStatic
    @MethodMarker
    fun provide() : UnimplementedProvider {
        return UnimplementedProvider()
    }
}
