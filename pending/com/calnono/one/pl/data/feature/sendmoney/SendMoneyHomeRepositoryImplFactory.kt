/*
 * Builds SendMoneyHomeRepositoryImpl from six injected providers: the send-money API, the Poland
 * transfer reader, the Poland session state, navigation, the user session store and the time
 * manager. create just captures the providers, and get resolves all six at the moment it is called
 * and forwards them to newSendMoneyHomeRepositoryImpl. Because that method calls the constructor
 * directly, every get call produces a separate repository, and a fresh value is requested from
 * each provider every time.
 */
package com.calnono.one.pl.data.feature.sendmoney

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import navigation.model.NavigationProvider
import poland.transfer2.PolandTransferReader

/**
 * The providers are held unresolved, so a dependency is created or looked up only when get runs,
 * not when the factory is built.
 */
class SendMoneyHomeRepositoryImplFactory(
    private val sendMoneyRemoteDataSourceProvider: a_2<SendMoneyApi>,
    private val localDataSourceProvider: a_2<PolandTransferReader>,
    private val sessionLocalDataSourceProvider: a_2<PolandSessionState>,
    private val navigationProviderProvider: a_2<NavigationProvider>,
    private val userPrefsLocalDataSourceProvider: a_2<UserSessionStore>,
    private val timeManagerProvider: a_2<TimeManager>
) : e_2<SendMoneyHomeRepositoryImpl> {
    /**
     * Each provider's get is called in the same order as the repository constructor's parameters,
     * so that order must stay aligned if the constructor changes.
     */
    override fun get(): SendMoneyHomeRepositoryImpl {
        return newSendMoneyHomeRepositoryImpl(
            sendMoneyRemoteDataSourceProvider.get(),
            localDataSourceProvider.get(),
            sessionLocalDataSourceProvider.get(),
            navigationProviderProvider.get(),
            userPrefsLocalDataSourceProvider.get(),
            timeManagerProvider.get()
        )
    }

    companion object {
        /**
         * Only wraps the providers in a new factory; no dependency is touched until get is
         * invoked.
         */
        @JvmStatic
        fun create(
            sendMoneyRemoteDataSourceProvider: a_2<SendMoneyApi>,
            localDataSourceProvider: a_2<PolandTransferReader>,
            sessionLocalDataSourceProvider: a_2<PolandSessionState>,
            navigationProviderProvider: a_2<NavigationProvider>,
            userPrefsLocalDataSourceProvider: a_2<UserSessionStore>,
            timeManagerProvider: a_2<TimeManager>
        ): SendMoneyHomeRepositoryImplFactory {
            return SendMoneyHomeRepositoryImplFactory(
                sendMoneyRemoteDataSourceProvider,
                localDataSourceProvider,
                sessionLocalDataSourceProvider,
                navigationProviderProvider,
                userPrefsLocalDataSourceProvider,
                timeManagerProvider
            )
        }

        /**
         * Builds the repository directly from already resolved dependencies, for callers that hold
         * the values themselves.
         */
        @JvmStatic
        fun newSendMoneyHomeRepositoryImpl(
            sendMoneyRemoteDataSource: SendMoneyApi,
            localDataSource: PolandTransferReader,
            sessionLocalDataSource: PolandSessionState,
            navigationProvider: NavigationProvider,
            userPrefsLocalDataSource: UserSessionStore,
            timeManager: TimeManager
        ): SendMoneyHomeRepositoryImpl {
            return SendMoneyHomeRepositoryImpl(
                sendMoneyRemoteDataSource,
                localDataSource,
                sessionLocalDataSource,
                navigationProvider,
                userPrefsLocalDataSource,
                timeManager
            )
        }
    }
}
