/*
 * Dagger factory that builds SendMoneyRepositoryImpl from providers of the send-money API, the
 * Poland session state and the time manager. Its get() resolves all three providers and hands the
 * results to newInstance.
 */
package app.sendmoney.repository

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import com.calnono.one.domain.common.manager.datetime.TimeManager

class SendMoneyRepositoryFactory(
    private val sendMoneyRemoteDataSourceProvider: Provider<SendMoneyApi>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<SendMoneyRepositoryImpl> {
    /**
     * Does no caching: every call resolves the providers again and constructs a separate
     * repository.
     */
    override fun get(): SendMoneyRepositoryImpl = newInstance(
        sendMoneyRemoteDataSource = sendMoneyRemoteDataSourceProvider.get(),
        sessionLocalDataSource = sessionLocalDataSourceProvider.get(),
        timeManager = timeManagerProvider.get()
    )

    companion object {
        // Stores the providers unresolved, so the dependencies are obtained only when get() runs.
        @MethodMarker
        fun create(
            sendMoneyRemoteDataSourceProvider: Provider<SendMoneyApi>,
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            timeManagerProvider: Provider<TimeManager>
        ): SendMoneyRepositoryFactory = SendMoneyRepositoryFactory(
            sendMoneyRemoteDataSourceProvider = sendMoneyRemoteDataSourceProvider,
            sessionLocalDataSourceProvider = sessionLocalDataSourceProvider,
            timeManagerProvider = timeManagerProvider
        )

        // Passes the resolved dependencies by name, so reordering the repository constructor's
        // parameters does not change which value goes where.
        @MethodMarker
        fun newInstance(
            sendMoneyRemoteDataSource: SendMoneyApi,
            sessionLocalDataSource: PolandSessionState,
            timeManager: TimeManager
        ): SendMoneyRepositoryImpl = SendMoneyRepositoryImpl(
            sendMoneyRemoteDataSource = sendMoneyRemoteDataSource,
            sessionLocalDataSource = sessionLocalDataSource,
            timeManager = timeManager
        )
    }
}
