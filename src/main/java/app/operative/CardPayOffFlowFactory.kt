/*
 * Dagger Factory for CardPayOffFlow.Impl: get calls provideImpl, which builds a fresh Impl each
 * time, and create returns the object itself.
 */
package app.operative

import dagger.internal.Factory
import annotations.MethodMarker

object CardPayOffFlowFactory : Factory<CardPayOffFlow.Impl> {
    override fun get(): CardPayOffFlow.Impl = provideImpl()

    @MethodMarker
    @JvmStatic
    @JvmName(name = "create")
    fun create() = this

    @MethodMarker
    @JvmStatic
    @JvmName(name = "provideImpl")
    fun provideImpl() = CardPayOffFlow.Impl()
}
