/*
 * Builds SendMoneyTrustCheckRepository from providers of the send-money API and the Poland session
 * state. create only captures the two providers, while get resolves both when called and passes
 * them to newSendMoneyTrustCheckRepository, which calls the constructor directly, so each get
 * yields a new repository.
 */
package com.calnono.one.pl.data.feature.sendmoney

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi

class SendMoneyTrustCheckRepositoryFactory(
    private val sendMoneyRemoteDataSourceProvider: a_2<SendMoneyApi>,
    private val sessionLocalDataSourceProvider: a_2<PolandSessionState>
) : e_2<SendMoneyTrustCheckRepository> {
    /**
     * The API provider is resolved first and the session provider second, matching the
     * constructor's parameter order.
     */
    override fun get(): SendMoneyTrustCheckRepository {
        return newSendMoneyTrustCheckRepository(
            sendMoneyRemoteDataSourceProvider.get(),
            sessionLocalDataSourceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sendMoneyRemoteDataSourceProvider: a_2<SendMoneyApi>,
            sessionLocalDataSourceProvider: a_2<PolandSessionState>
        ): SendMoneyTrustCheckRepositoryFactory {
            return SendMoneyTrustCheckRepositoryFactory(
                sendMoneyRemoteDataSourceProvider,
                sessionLocalDataSourceProvider
            )
        }

        /**
         * Builds the repository from values that are already resolved, without any provider
         * lookup.
         */
        @JvmStatic
        fun newSendMoneyTrustCheckRepository(
            sendMoneyRemoteDataSource: SendMoneyApi,
            sessionLocalDataSource: PolandSessionState
        ): SendMoneyTrustCheckRepository {
            return SendMoneyTrustCheckRepository(
                sendMoneyRemoteDataSource,
                sessionLocalDataSource
            )
        }
    }
}
