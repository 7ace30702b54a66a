package app.sendmoney.payee

import inject.Factory

object SendMoneyInfoProviderFactory : Factory<SendMoneyInfoProvider> {
    /**
     * Builds a new provider per call. Nothing is cached here.
     */
    override fun get(): SendMoneyInfoProvider {
        return newInstance()
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun newInstance() = SendMoneyInfoProvider()
}
