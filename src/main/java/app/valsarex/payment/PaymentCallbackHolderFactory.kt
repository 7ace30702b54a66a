/*
 * Dagger-style factory object: `create` returns the object itself, and every `get` builds a new
 * `PaymentCallbackHolder`.
 */
package app.valsarex.payment

import dagger.internal.Factory as e_2

object PaymentCallbackHolderFactory : e_2<PaymentCallbackHolder> {

    @JvmStatic
    fun create(): PaymentCallbackHolderFactory = this

    @JvmStatic
    fun provideCallbackHolder(): PaymentCallbackHolder = PaymentCallbackHolder()

    override fun get(): PaymentCallbackHolder = provideCallbackHolder()
}
