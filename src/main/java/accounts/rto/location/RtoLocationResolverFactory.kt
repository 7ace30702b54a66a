/*
 * Stateless Dagger factory object. create returns the object itself, and get builds a new
 * RtoLocationResolver on each call.
 */
package accounts.rto.location

import annotations.MethodMarker
import dagger.internal.Factory

object RtoLocationResolverFactory : Factory<RtoLocationResolver> {

    @JvmStatic
    @MethodMarker
    fun create(): RtoLocationResolverFactory = this

    @JvmStatic
    @MethodMarker
    fun provideResolver() = RtoLocationResolver()

    override fun get() = provideResolver()
}
