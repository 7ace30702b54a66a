/*
 * Dagger provider for the Poland presenter factory. get() reads a TransferFormConfig from its
 * Provider and wraps it in a new PolandSendMoneyPresenterFactory, and the static create helper
 * builds the provider itself.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import dagger.internal.Factory
import javax.inject.Provider
import transferconfig.TransferFormConfig

class PolandSendMoneyPresenterFactoryProvider(
    private val sendMoneyConfigProvider: Provider<TransferFormConfig>,
) : Factory<PolandSendMoneyPresenter.PolandSendMoneyPresenterFactory> {

    companion object {

        @JvmStatic
        fun create(
            sendMoneyConfig: Provider<TransferFormConfig>,
        ): PolandSendMoneyPresenterFactoryProvider {
            return PolandSendMoneyPresenterFactoryProvider(sendMoneyConfig)
        }

        @JvmStatic
        fun createPresenterFactory(sendMoneyConfig: TransferFormConfig) =
            PolandSendMoneyPresenter.PolandSendMoneyPresenterFactory(sendMoneyConfig)
    }

    override fun get(): PolandSendMoneyPresenter.PolandSendMoneyPresenterFactory {
        // The config is fetched again on every get(), so each factory receives whatever the
        // provider returns at that moment.
        return createPresenterFactory(sendMoneyConfigProvider.get())
    }
}
