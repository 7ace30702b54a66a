/*
 * Dagger-style factory for GalveNiaIconMapper. get() calls create(), which builds a new mapper on
 * every call, and instance returns this same object.
 */
package app.personalarea.galvenia

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Object that builds GalveNiaIconMapper instances.
 */
object GalveNiaIconMapperFactory : Factory<GalveNiaIconMapper> {

    @get:MethodMarker
    @JvmStatic
    val instance: GalveNiaIconMapperFactory
        get() = this

    @MethodMarker
    @JvmStatic
    fun create() = GalveNiaIconMapper()

    override fun get() = create()
}
