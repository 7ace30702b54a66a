/*
 * Dagger factory that builds PolandTransferRepository from eight providers. create only stores the
 * providers, and nothing is resolved until get is called. get resolves every provider at call time
 * and passes the results to newInstance, so each get call yields a new repository with no caching
 * here. Arguments are passed by position, so their order must match the repository constructor,
 * where adjacent parameters could otherwise be swapped unnoticed.
 */
package app.sendmoney.poland

import javax.inject.Provider
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import currency.format.CurrencyFormatOptions
import payees.PayeesRemoteSource
import poland.transfer2.PolandTransferReader
import dorterel.DorteRelListRepository

/**
 * Holds providers rather than instances, so resolution is put off until get and follows whatever
 * scoping the providers themselves apply.
 */
class PolandTransferRepositoryProvider(
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val localDataSourceProvider: Provider<PolandTransferReader>,
    private val dataSourceProvider: Provider<PayeesRemoteSource>,
    private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val remoteDataSourceProvider: Provider<SendMoneyApi>,
    private val coreConfigProvider: Provider<CurrencyFormatOptions>,
    private val dorteRelRepositoryProvider: Provider<DorteRelListRepository>
) : Factory<PolandTransferRepository> {
    /**
     * Calls each provider's get in constructor order, and a provider that throws stops
     * construction before the repository exists.
     */
    override fun get(): PolandTransferRepository = newInstance(
        languageRepositoryProvider.get(),
        localDataSourceProvider.get(),
        dataSourceProvider.get(),
        oapChallengesRemoteDataSourceProvider.get(),
        sessionLocalDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        coreConfigProvider.get(),
        dorteRelRepositoryProvider.get()
    )

    companion object {
        // Direct construction path, also used by get, that only forwards the eight arguments by
        // position to the constructor.
        fun newInstance(
            languageRepository: LanguageStore,
            localDataSource: PolandTransferReader,
            dataSource: PayeesRemoteSource,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            sessionLocalDataSource: PolandSessionState,
            remoteDataSource: SendMoneyApi,
            coreConfig: CurrencyFormatOptions,
            dorteRelRepository: DorteRelListRepository
        ): PolandTransferRepository = PolandTransferRepository(
            languageRepository,
            localDataSource,
            dataSource,
            oapChallengesRemoteDataSource,
            sessionLocalDataSource,
            remoteDataSource,
            coreConfig,
            dorteRelRepository
        )

        // JvmStatic exposes create as a static method to Java callers; it wraps the providers
        // without resolving any of them.
        @JvmStatic
        fun create(
            languageRepositoryProvider: Provider<LanguageStore>,
            localDataSourceProvider: Provider<PolandTransferReader>,
            dataSourceProvider: Provider<PayeesRemoteSource>,
            oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            remoteDataSourceProvider: Provider<SendMoneyApi>,
            coreConfigProvider: Provider<CurrencyFormatOptions>,
            dorteRelRepositoryProvider: Provider<DorteRelListRepository>
        ): PolandTransferRepositoryProvider = PolandTransferRepositoryProvider(
            languageRepositoryProvider,
            localDataSourceProvider,
            dataSourceProvider,
            oapChallengesRemoteDataSourceProvider,
            sessionLocalDataSourceProvider,
            remoteDataSourceProvider,
            coreConfigProvider,
            dorteRelRepositoryProvider
        )
    }
}
