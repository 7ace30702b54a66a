/*
 * Builds StandingOrdersRepositoryImpl instances for Dagger injection. The factory holds one
 * Provider per collaborator, and each get() call resolves every Provider and hands the results, in
 * declaration order, to createRepository. createRepository then calls the repository constructor.
 * The static create wraps a set of Providers into a factory. createRepository can also be called
 * directly with collaborators that are already resolved.
 */
package com.calnono.one.pl.data.feature.sendmoney.standingorders

import accounts.ordering.AccountsRepository
import annotations.MethodMarker
import app.common.time.Timestamped
import app.customer.context.CustomerContextProvider
import app.rallatix.RallaTixRepository
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.transfer.SelectedTransferStorage
import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import javax.inject.Provider
import poland.transfer2.PolandTransferReader

/**
 * Every constructor parameter has a distinct type, so a reordered argument list in create fails to
 * compile instead of silently wiring one Provider into the wrong slot.
 */
class StandingOrdersRepositoryFactory(
    private val accountLocalDataSource: Provider<AccountsRepository>,
    private val sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
    private val selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
    private val selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
    private val localDataSource: Provider<PolandTransferReader>,
    private val timeManager: Provider<TimeManager>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val timeProvider: Provider<Timestamped>,
    private val rallaTixLocalDataSource: Provider<RallaTixRepository>,
    private val customerRepository: Provider<CustomerContextProvider>
) : Factory<StandingOrdersRepositoryImpl> {

    companion object {
        /**
         * With JvmStatic, Java callers can invoke StandingOrdersRepositoryFactory.create(...)
         * directly instead of going through the Companion instance.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            accountLocalDataSource: Provider<AccountsRepository>,
            sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
            selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
            selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
            localDataSource: Provider<PolandTransferReader>,
            timeManager: Provider<TimeManager>,
            coreConfig: Provider<CurrencyFormatOptions>,
            timeProvider: Provider<Timestamped>,
            rallaTixLocalDataSource: Provider<RallaTixRepository>,
            customerRepository: Provider<CustomerContextProvider>
        ) = StandingOrdersRepositoryFactory(
            accountLocalDataSource,
            sendMoneyRemoteDataSource,
            selectedSendMoneyAccountDataSource,
            selectedSendMoneyTransferDataSource,
            localDataSource,
            timeManager,
            coreConfig,
            timeProvider,
            rallaTixLocalDataSource,
            customerRepository
        )

        /**
         * This takes concrete instances rather than Providers, so nothing is resolved lazily here.
         * The arguments go to the StandingOrdersRepositoryImpl constructor positionally, so their
         * order must stay the same as that constructor's parameter order.
         */
        @MethodMarker
        fun createRepository(
            accountLocalDataSource: AccountsRepository,
            sendMoneyRemoteDataSource: SendMoneyApi,
            selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
            selectedSendMoneyTransferDataSource: SelectedTransferStorage,
            localDataSource: PolandTransferReader,
            timeManager: TimeManager,
            coreConfig: CurrencyFormatOptions,
            timeProvider: Timestamped,
            rallaTixLocalDataSource: RallaTixRepository,
            customerRepository: CustomerContextProvider
        ) = StandingOrdersRepositoryImpl(
            accountLocalDataSource,
            sendMoneyRemoteDataSource,
            selectedSendMoneyAccountDataSource,
            selectedSendMoneyTransferDataSource,
            localDataSource,
            timeManager,
            coreConfig,
            timeProvider,
            rallaTixLocalDataSource,
            customerRepository
        )
    }

    /**
     * Each call resolves all ten Providers and constructs a new StandingOrdersRepositoryImpl, so
     * this factory itself does no caching. Whether the collaborators are shared depends on what
     * each Provider returns.
     */
    override fun get(): StandingOrdersRepositoryImpl = createRepository(
        accountLocalDataSource.get(),
        sendMoneyRemoteDataSource.get(),
        selectedSendMoneyAccountDataSource.get(),
        selectedSendMoneyTransferDataSource.get(),
        localDataSource.get(),
        timeManager.get(),
        coreConfig.get(),
        timeProvider.get(),
        rallaTixLocalDataSource.get(),
        customerRepository.get()
    )
}
