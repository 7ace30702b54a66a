/*
 * Dagger Factory for ScaBindings.Impl: get calls provideImpl for a fresh instance each time, and
 * create returns this object.
 */
package app.operative

import dagger.internal.Factory
import annotations.MethodMarker

object ScaBindingsFactory : Factory<ScaBindings.Impl> {
    override fun get(): ScaBindings.Impl = provideImpl()

    @MethodMarker
    @JvmStatic
    @JvmName(name = "create")
    fun create() = this

    @MethodMarker
    @JvmStatic
    @JvmName(name = "provideImpl")
    fun provideImpl() = ScaBindings.Impl()
}
