/*
 * Builds SendMoneySessionProvider from providers of the Poland session state and the banking
 * gateway. create just wraps the two providers, and get resolves both when called and passes them
 * to newSendMoneySessionProvider. That method calls the constructor directly, so each get call
 * returns a separate provider instance.
 */
package com.calnono.one.pl.data.feature.sendmoney

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.gateway.banking.BankingGateway
import app.poland.session.PolandSessionState

class SendMoneySessionProviderFactory(
    private val sessionLocalDataSource: a_2<PolandSessionState>,
    private val webServicesUrlProvider: a_2<BankingGateway>
) : e_2<SendMoneySessionProvider> {
    /**
     * The session provider is resolved first, then the gateway provider, matching the
     * constructor's parameter order.
     */
    override fun get(): SendMoneySessionProvider {
        return newSendMoneySessionProvider(
            sessionLocalDataSource.get(), webServicesUrlProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sessionLocalDataSource: a_2<PolandSessionState>,
            webServicesUrlProvider: a_2<BankingGateway>
        ): SendMoneySessionProviderFactory {
            return SendMoneySessionProviderFactory(sessionLocalDataSource, webServicesUrlProvider)
        }

        /**
         * Builds the session provider from values that are already resolved, bypassing the
         * providers.
         */
        @JvmStatic
        fun newSendMoneySessionProvider(
            sessionLocalDataSource: PolandSessionState,
            webServicesUrlProvider: BankingGateway
        ): SendMoneySessionProvider {
            return SendMoneySessionProvider(sessionLocalDataSource, webServicesUrlProvider)
        }
    }
}
