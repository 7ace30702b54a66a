/*
 * Dagger Factory for PaymentMethodFlow.Impl: get delegates to provideImpl, which returns a new
 * Impl every time, and create hands back this object.
 */
package app.operative

import dagger.internal.Factory
import annotations.MethodMarker

object PaymentMethodFlowFactory : Factory<PaymentMethodFlow.Impl> {
    override fun get(): PaymentMethodFlow.Impl = provideImpl()

    @MethodMarker
    @JvmStatic
    @JvmName(name = "create")
    fun create() = this

    @MethodMarker
    @JvmStatic
    @JvmName(name = "provideImpl")
    fun provideImpl() = PaymentMethodFlow.Impl()
}
