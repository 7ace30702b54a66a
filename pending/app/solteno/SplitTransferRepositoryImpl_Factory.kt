/*
 * Builds SplitTransferRepositoryImpl instances from eight Provider values, following the
 * javax.inject Provider and Dagger Factory contracts. The constructor stores each provider in a
 * field; get() calls every provider once and passes the eight results, in constructor order, to
 * newInstance. The companion's create wraps providers in a new factory, while newInstance takes
 * already resolved dependencies and calls the repository constructor directly, so it needs no
 * providers at all.
 */
package app.solteno

import accounts3.AccountsRepository
import dagger.internal.Factory
import javax.inject.Provider
import app.oap.ObbeLioRepository
import app.sendmoney.api.SendMoneyApi
import pl.solteno.SplitAcceptReferenceBuilder
import app.mapping2.SplitPaymentRequestMapper
import solteno.SolteNoRepository
import account.tax.remote.ElriDorRepository
import gartavo.DeviceParamsProvider

/**
 * Parameters follow the same order as the repository constructor; create, get and newInstance all
 * depend on that positional order, so adding or reordering a dependency has to be done
 * consistently in all of them.
 */
class SplitTransferRepositoryImpl_Factory(
    transactionAccountsDataSource: Provider<ElriDorRepository>,
    accountsRemoteDataSource: Provider<AccountsRepository>,
    solteNoRemoteDataSource: Provider<SolteNoRepository>,
    sendMoneyRemoteDataSourceImpl: Provider<SendMoneyApi>,
    oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    splitTransferParamsFormatter: Provider<SplitAcceptReferenceBuilder>,
    trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    splitTransferConfirmRequestMapper: Provider<SplitPaymentRequestMapper>
) : Factory<SplitTransferRepositoryImpl> {
    /**
     * Each field only holds the provider passed in; nothing is resolved until get() runs.
     */
    private val transactionAccountsDataSourceProvider: Provider<ElriDorRepository> = transactionAccountsDataSource

    private val accountsRemoteDataSourceProvider: Provider<AccountsRepository> =
        accountsRemoteDataSource

    private val solteNoRemoteDataSourceProvider: Provider<SolteNoRepository> =
        solteNoRemoteDataSource

    private val sendMoneyRemoteDataSourceProvider: Provider<SendMoneyApi> = sendMoneyRemoteDataSourceImpl

    private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository> = oapChallengesRemoteDataSource

    private val splitTransferParamsFormatterProvider: Provider<SplitAcceptReferenceBuilder> = splitTransferParamsFormatter

    private val trustedDeviceParamsProviderProvider: Provider<DeviceParamsProvider> = trustedDeviceParamsProvider

    private val splitTransferConfirmRequestMapperProvider: Provider<SplitPaymentRequestMapper> = splitTransferConfirmRequestMapper

    /**
     * Every call resolves all eight providers again and constructs a new repository; the factory
     * caches nothing itself, so whether instances are shared depends on what the providers return.
     */
    override fun get(): SplitTransferRepositoryImpl = newInstance(
        transactionAccountsDataSourceProvider.get(),
        accountsRemoteDataSourceProvider.get(),
        solteNoRemoteDataSourceProvider.get(),
        sendMoneyRemoteDataSourceProvider.get(),
        oapChallengesRemoteDataSourceProvider.get(),
        splitTransferParamsFormatterProvider.get(),
        trustedDeviceParamsProviderProvider.get(),
        splitTransferConfirmRequestMapperProvider.get()
    )

    companion object {
        // @JvmStatic exposes create and newInstance as static methods on the factory class for
        // Java callers, in addition to the companion members.
        @JvmStatic
        fun create(
            transactionAccountsDataSource: Provider<ElriDorRepository>,
            accountsRemoteDataSource: Provider<AccountsRepository>,
            solteNoRemoteDataSource: Provider<SolteNoRepository>,
            sendMoneyRemoteDataSourceImpl: Provider<SendMoneyApi>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            splitTransferParamsFormatter: Provider<SplitAcceptReferenceBuilder>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            splitTransferConfirmRequestMapper: Provider<SplitPaymentRequestMapper>
        ): SplitTransferRepositoryImpl_Factory = SplitTransferRepositoryImpl_Factory(
            transactionAccountsDataSource,
            accountsRemoteDataSource,
            solteNoRemoteDataSource,
            sendMoneyRemoteDataSourceImpl,
            oapChallengesRemoteDataSource,
            splitTransferParamsFormatter,
            trustedDeviceParamsProvider,
            splitTransferConfirmRequestMapper
        )

        // Called by get() and usable directly with concrete dependencies; it does nothing beyond
        // the constructor call.
        @JvmStatic
        fun newInstance(
            transactionAccountsDataSource: ElriDorRepository,
            accountsRemoteDataSource: AccountsRepository,
            solteNoRemoteDataSource: SolteNoRepository,
            sendMoneyRemoteDataSourceImpl: SendMoneyApi,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            splitTransferParamsFormatter: SplitAcceptReferenceBuilder,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            splitTransferConfirmRequestMapper: SplitPaymentRequestMapper
        ): SplitTransferRepositoryImpl = SplitTransferRepositoryImpl(
            transactionAccountsDataSource,
            accountsRemoteDataSource,
            solteNoRemoteDataSource,
            sendMoneyRemoteDataSourceImpl,
            oapChallengesRemoteDataSource,
            splitTransferParamsFormatter,
            trustedDeviceParamsProvider,
            splitTransferConfirmRequestMapper
        )
    }
}
