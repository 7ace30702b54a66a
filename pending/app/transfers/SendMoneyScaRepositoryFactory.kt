/*
 * Builds SendMoneyScaRepository from eight dependencies through Dagger's Factory contract. The
 * factory holds Providers, and get() resolves them and passes the instances to newInstance, which
 * calls the repository constructor. create only wraps Providers into a factory, so nothing is
 * resolved until get(). The argument order must match the repository constructor in every step.
 */
package app.transfers

import javax.inject.Provider
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import com.calnono.one.domain.common.manager.datetime.TimeManager
import gartavo.DeviceParamsProvider
import poland.transfer2.PolandTransferReader
import formatting.Formatter2

/**
 * Stores one Provider per repository constructor parameter, in the same order. Building the
 * factory resolves none of them.
 */
class SendMoneyScaRepositoryFactory(
    private val remoteDataSource: Provider<SendMoneyApi>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val languageRepository: Provider<LanguageStore>,
    private val localDataSource: Provider<PolandTransferReader>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val formatter: Provider<Formatter2>,
    private val timeManager: Provider<TimeManager>
) : Factory<SendMoneyScaRepository> {
    /**
     * Each call resolves all eight Providers and constructs a new repository. Any single-instance
     * behaviour comes from the binding scope, not from this method.
     */
    override fun get(): SendMoneyScaRepository = newInstance(
        remoteDataSource.get(),
        sessionLocalDataSource.get(),
        languageRepository.get(),
        localDataSource.get(),
        oapChallengesRemoteDataSource.get(),
        trustedDeviceParamsProvider.get(),
        formatter.get(),
        timeManager.get()
    )

    companion object {
        // Builds the repository directly from resolved instances without any Providers. The
        // argument order matches the constructor.
        @JvmStatic
        fun newInstance(
            remoteDataSource: SendMoneyApi,
            sessionLocalDataSource: PolandSessionState,
            languageRepository: LanguageStore,
            localDataSource: PolandTransferReader,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            formatter: Formatter2,
            timeManager: TimeManager
        ): SendMoneyScaRepository =
            SendMoneyScaRepository(
                remoteDataSource,
                sessionLocalDataSource,
                languageRepository,
                localDataSource,
                oapChallengesRemoteDataSource,
                trustedDeviceParamsProvider,
                formatter,
                timeManager
            )

        // Creates the factory from Providers without calling get() on them, so a Provider that
        // fails shows up only when the factory's get() runs.
        @JvmStatic
        fun create(
            remoteDataSource: Provider<SendMoneyApi>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            languageRepository: Provider<LanguageStore>,
            localDataSource: Provider<PolandTransferReader>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            formatter: Provider<Formatter2>,
            timeManager: Provider<TimeManager>
        ): SendMoneyScaRepositoryFactory =
            SendMoneyScaRepositoryFactory(
                remoteDataSource,
                sessionLocalDataSource,
                languageRepository,
                localDataSource,
                oapChallengesRemoteDataSource,
                trustedDeviceParamsProvider,
                formatter,
                timeManager
            )
    }
}
