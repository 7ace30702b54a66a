/*
 * Dagger factory singleton for PfmLocationResolver; create returns this object, and each get
 * returns a new resolver.
 */
package pfm

import annotations.MethodMarker
import dagger.internal.Factory

object PfmLocationResolverProvider : Factory<PfmLocationResolver> {
    @JvmStatic
    @MethodMarker
    fun create(): PfmLocationResolverProvider = this

    @JvmStatic
    @MethodMarker
    fun provideResolver() = PfmLocationResolver()
    override fun get(): PfmLocationResolver = provideResolver()
}
