/*
 * Dagger factory in which get delegates to newInstance, which creates a new SendMoneyInfoProvider
 * on every call, while getInstance returns this object itself.
 */
package app.sendmoney.payee

import dagger.internal.Factory

object SendMoneyInfoProviderFactory : Factory<SendMoneyInfoProvider> {
    override fun get(): SendMoneyInfoProvider {
        return newInstance()
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun newInstance() = SendMoneyInfoProvider()
}
