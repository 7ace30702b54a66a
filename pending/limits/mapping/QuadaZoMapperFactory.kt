/*
 * Dagger Factory for QuadaZoMapper, which has no dependencies; create returns this object, and
 * each get builds a new mapper.
 */
package limits.mapping

import annotations.MethodMarker
import dagger.internal.Factory

object QuadaZoMapperFactory : Factory<QuadaZoMapper> {
    override fun get() = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): QuadaZoMapperFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance() =
        QuadaZoMapper()
}
