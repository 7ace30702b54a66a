/*
 * Dagger Factory for EasyPayFlow.Impl: get calls provideImpl, which builds a new Impl on each
 * call, while create returns this object.
 */
package app.operative

import dagger.internal.Factory
import annotations.MethodMarker

object EasyPayFlowFactory : Factory<EasyPayFlow.Impl> {
    override fun get(): EasyPayFlow.Impl = provideImpl()

    @MethodMarker
    @JvmStatic
    @JvmName(name = "create")
    fun create() = this

    @MethodMarker
    @JvmStatic
    @JvmName(name = "provideImpl")
    fun provideImpl() = EasyPayFlow.Impl()
}
