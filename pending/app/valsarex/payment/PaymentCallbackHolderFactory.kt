package app.valsarex.payment

import aW.e_2

object PaymentCallbackHolderFactory : e_2<PaymentCallbackHolder> {

    @JvmStatic
    fun create(): PaymentCallbackHolderFactory = this

    @JvmStatic
    fun provideCallbackHolder(): PaymentCallbackHolder = PaymentCallbackHolder()

    /**
     * Every call returns a new holder; none is reused.
     */
    override fun get(): PaymentCallbackHolder = provideCallbackHolder()
}
