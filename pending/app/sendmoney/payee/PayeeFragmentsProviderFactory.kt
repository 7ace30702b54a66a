/*
 * Dagger factory in which get delegates to newInstance, which creates a new PayeeFragmentsProvider
 * on every call, while getInstance returns this object itself.
 */
package app.sendmoney.payee

import dagger.internal.Factory

object PayeeFragmentsProviderFactory : Factory<PayeeFragmentsProvider> {
    override fun get(): PayeeFragmentsProvider {
        return newInstance()
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun newInstance() = PayeeFragmentsProvider()
}
