/*
 * Supplies SendMoneyScenarioRepositoryImpl to the dependency graph. The factory keeps one Provider
 * for each of the twelve constructor dependencies. get resolves all of them and passes the values
 * to newInstance, which calls the repository constructor positionally. create builds the factory
 * from providers only. Because the three argument lists repeat the constructor's order, changing
 * that constructor means updating each of them together.
 */
package sendmoney

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import accounts3.AccountsRepository
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.transfer.SelectedTransferStorage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import gartavo.DeviceParamsProvider
import formatting.Formatter2
import poland.transfer2.PolandTransferReader

/**
 * Nothing here caches the result: each get call builds a new repository from freshly resolved
 * dependencies.
 */
public class SendMoneyScenarioRepositoryImpl_Factory : Factory<SendMoneyScenarioRepositoryImpl>  {
  /**
   * Providers are stored unresolved and only asked for their values inside get, so resolving a
   * dependency is deferred until a repository is actually built.
   */
  private val accountsRemoteDataSource: Provider<AccountsRepository>

  private val sendMoneyRemoteDataSource: Provider<SendMoneyApi>

  private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>

  private val selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>

  private val selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>

  private val sendMoneyLocalDataSource: Provider<PolandTransferReader>

  private val languageRepository: Provider<LanguageStore>

  private val coreConfig: Provider<CurrencyFormatOptions>

  private val timeManager: Provider<TimeManager>

  private val sessionLocalDataSource: Provider<PolandSessionState>

  private val formatter: Provider<Formatter2>

  private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>

  /**
   * Takes the providers in the repository constructor's order and stores them unchanged.
   */
  public constructor(
    accountsRemoteDataSource: Provider<AccountsRepository>,
    sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
    oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
    selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
    sendMoneyLocalDataSource: Provider<PolandTransferReader>,
    languageRepository: Provider<LanguageStore>,
    coreConfig: Provider<CurrencyFormatOptions>,
    timeManager: Provider<TimeManager>,
    sessionLocalDataSource: Provider<PolandSessionState>,
    formatter: Provider<Formatter2>,
    trustedDeviceParamsProvider: Provider<DeviceParamsProvider>
  ) {
    this.accountsRemoteDataSource = accountsRemoteDataSource
    this.sendMoneyRemoteDataSource = sendMoneyRemoteDataSource
    this.oapChallengesRemoteDataSource = oapChallengesRemoteDataSource
    this.selectedSendMoneyTransferDataSource = selectedSendMoneyTransferDataSource
    this.selectedSendMoneyAccountDataSource = selectedSendMoneyAccountDataSource
    this.sendMoneyLocalDataSource = sendMoneyLocalDataSource
    this.languageRepository = languageRepository
    this.coreConfig = coreConfig
    this.timeManager = timeManager
    this.sessionLocalDataSource = sessionLocalDataSource
    this.formatter = formatter
    this.trustedDeviceParamsProvider = trustedDeviceParamsProvider
  }

  /**
   * Resolves every provider on each call. The argument order must line up with newInstance,
   * because values of different types sit in fixed positions there.
   */
  public override fun `get`(): SendMoneyScenarioRepositoryImpl = 
      newInstance(accountsRemoteDataSource.`get`(), sendMoneyRemoteDataSource.`get`(),
          oapChallengesRemoteDataSource.`get`(), selectedSendMoneyTransferDataSource.`get`(),
          selectedSendMoneyAccountDataSource.`get`(), sendMoneyLocalDataSource.`get`(), languageRepository.`get`(),
          coreConfig.`get`(), timeManager.`get`(), sessionLocalDataSource.`get`(), formatter.`get`(),
          trustedDeviceParamsProvider.`get`())

  public companion object {
    // Static entry point that wraps the given providers in a new factory without resolving any of
    // them.
    @JvmStatic
    @MethodMarker
    public fun create(accountsRemoteDataSource: Provider<AccountsRepository>,
        sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
        oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
        selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
        selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
        sendMoneyLocalDataSource: Provider<PolandTransferReader>,
        languageRepository: Provider<LanguageStore>, coreConfig: Provider<CurrencyFormatOptions>,
        timeManager: Provider<TimeManager>, sessionLocalDataSource: Provider<PolandSessionState>,
        formatter: Provider<Formatter2>, trustedDeviceParamsProvider: Provider<DeviceParamsProvider>):
        SendMoneyScenarioRepositoryImpl_Factory = SendMoneyScenarioRepositoryImpl_Factory(
        accountsRemoteDataSource, sendMoneyRemoteDataSource, oapChallengesRemoteDataSource,
        selectedSendMoneyTransferDataSource, selectedSendMoneyAccountDataSource, sendMoneyLocalDataSource,
        languageRepository, coreConfig, timeManager, sessionLocalDataSource, formatter,
        trustedDeviceParamsProvider)

    // Builds the repository from already resolved dependencies without going through providers.
    // Its positional list mirrors the repository constructor exactly.
    @JvmStatic
    @MethodMarker
    public fun newInstance(accountsRemoteDataSource: AccountsRepository,
        sendMoneyRemoteDataSource: SendMoneyApi, oapChallengesRemoteDataSource: ObbeLioRepository,
        selectedSendMoneyTransferDataSource: SelectedTransferStorage,
        selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
        sendMoneyLocalDataSource: PolandTransferReader, languageRepository: LanguageStore,
        coreConfig: CurrencyFormatOptions, timeManager: TimeManager,
        sessionLocalDataSource: PolandSessionState, formatter: Formatter2,
        trustedDeviceParamsProvider: DeviceParamsProvider): SendMoneyScenarioRepositoryImpl =
        SendMoneyScenarioRepositoryImpl(accountsRemoteDataSource, sendMoneyRemoteDataSource,
        oapChallengesRemoteDataSource, selectedSendMoneyTransferDataSource, selectedSendMoneyAccountDataSource,
        sendMoneyLocalDataSource, languageRepository, coreConfig, timeManager,
        sessionLocalDataSource, formatter, trustedDeviceParamsProvider)
  }
}
