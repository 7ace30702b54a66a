/*
 * Dagger Factory singleton; each get() goes through createState and returns a new
 * PaymentAppStateResolver, while getInstance returns the object itself.
 */
package app.contactless.provider

import dagger.internal.Factory

object PaymentAppStateProvider : Factory<PaymentAppStateResolver> {

    @JvmStatic
    fun getInstance(): PaymentAppStateProvider {
        return PaymentAppStateProvider
    }

    @JvmStatic
    fun createState(): PaymentAppStateResolver {
        return PaymentAppStateResolver()
    }

    override fun get(): PaymentAppStateResolver {
        return createState()
    }
}
