/*
 * Dagger Factory that builds OwnAccountTransferRepository from eleven providers. get() resolves
 * every provider at call time and hands the values to newInstance, so each get() call constructs a
 * new repository. create only wraps the providers into a factory. newInstance calls the
 * constructor directly with ready dependencies. The argument order in all three paths must match
 * the repository constructor's parameter order.
 */
package app.sendmoney.ownaccount

import annotations.MethodMarker
import accounts3.AccountsRepository
import app.locale2.LanguageStore
import app.format.Formatter2
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.transfer.SelectedTransferStorage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import gartavo.DeviceParamsProvider
import javax.inject.Provider
import poland.transfer2.PolandTransferReader

/**
 * Holds Provider instances rather than values, so no dependency is created until get() runs.
 */
public class OwnAccountTransferRepositoryFactory(
    private val accountsRemoteDataSource: Provider<AccountsRepository>,
    private val selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
    private val selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
    private val sendMoneyLocalDataSource: Provider<PolandTransferReader>,
    private val sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
    private val languageRepository: Provider<LanguageStore>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val timeManager: Provider<TimeManager>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val formatter: Provider<Formatter2>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
) : Factory<OwnAccountTransferRepository> {
    /**
     * Calls get() on each of the eleven providers on every invocation and routes through
     * newInstance, keeping construction in one place.
     */
    public override fun `get`(): OwnAccountTransferRepository = newInstance(accountsRemoteDataSource.get(),
            selectedSendMoneyAccountDataSource.get(), selectedSendMoneyTransferDataSource.get(),
            sendMoneyLocalDataSource.get(), sendMoneyRemoteDataSource.get(), languageRepository.get(),
            coreConfig.get(), timeManager.get(), trustedDeviceParamsProvider.get(), formatter.get(),
            sessionLocalDataSource.get())

    public companion object {
        // Static entry point that only stores the providers; nothing is resolved at this point.
        @JvmStatic
        @MethodMarker
        public fun create(
            accountsRemoteDataSource: Provider<AccountsRepository>,
            selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
            selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
            sendMoneyLocalDataSource: Provider<PolandTransferReader>,
            sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
            languageRepository: Provider<LanguageStore>,
            coreConfig: Provider<CurrencyFormatOptions>,
            timeManager: Provider<TimeManager>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            formatter: Provider<Formatter2>,
            sessionLocalDataSource: Provider<PolandSessionState>,
        ): OwnAccountTransferRepositoryFactory = OwnAccountTransferRepositoryFactory(accountsRemoteDataSource,
            selectedSendMoneyAccountDataSource, selectedSendMoneyTransferDataSource, sendMoneyLocalDataSource,
            sendMoneyRemoteDataSource, languageRepository, coreConfig, timeManager,
            trustedDeviceParamsProvider, formatter, sessionLocalDataSource)

        // Builds the repository from dependencies that are already resolved, without going through
        // any Provider.
        @JvmStatic
        @MethodMarker
        public fun newInstance(
            accountsRemoteDataSource: AccountsRepository,
            selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
            selectedSendMoneyTransferDataSource: SelectedTransferStorage,
            sendMoneyLocalDataSource: PolandTransferReader,
            sendMoneyRemoteDataSource: SendMoneyApi,
            languageRepository: LanguageStore,
            coreConfig: CurrencyFormatOptions,
            timeManager: TimeManager,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            formatter: Formatter2,
            sessionLocalDataSource: PolandSessionState,
        ): OwnAccountTransferRepository = OwnAccountTransferRepository(accountsRemoteDataSource,
            selectedSendMoneyAccountDataSource, selectedSendMoneyTransferDataSource, sendMoneyLocalDataSource,
            sendMoneyRemoteDataSource, languageRepository, coreConfig, timeManager,
            trustedDeviceParamsProvider, formatter, sessionLocalDataSource)
    }
}
