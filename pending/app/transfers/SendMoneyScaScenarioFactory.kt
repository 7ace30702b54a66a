/*
 * Dagger-style Factory for SendMoneyScaScenario. It holds one javax.inject Provider per
 * constructor dependency, and on each get it resolves all twelve and passes them to provide, which
 * calls the constructor. create wraps a set of providers in a new factory, while provide can be
 * called directly with ready instances. The factory caches nothing itself, so every get returns a
 * newly constructed SendMoneyScaScenario, whose three stored fields start out null.
 */
package app.transfers

import accounts3.AccountsRepository
import annotations.MethodMarker
import app.formatting.Formatter2
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.transfer.SelectedTransferStorage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import gartavo.DeviceParamsProvider
import dagger.internal.Factory
import javax.inject.Provider
import poland.transfer2.PolandTransferReader
import sendmoney.home.SendMoneyPayeeListSource

/**
 * Each dependency is held as a Provider, so whether get on it returns a new or a shared instance
 * is up to that provider.
 */
class SendMoneyScaScenarioFactory(
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val accountsRemoteDataSource: Provider<AccountsRepository>,
    private val sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
    private val sendMoneyLocalDataSource: Provider<PolandTransferReader>,
    private val standingOrdersRepository: Provider<SendMoneyPayeeListSource>,
    private val timeManager: Provider<TimeManager>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val formatter: Provider<Formatter2>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
    private val selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
    private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<SendMoneyScaScenario> {
    /**
     * Every provider is resolved on each call. The positional order must match provide's parameter
     * list, and because all twelve parameter types differ, a mismatch fails to compile rather than
     * wiring the wrong dependency.
     */
    override fun get(): SendMoneyScaScenario {
        return provide(
            oapChallengesRemoteDataSource.get(),
            accountsRemoteDataSource.get(),
            sendMoneyRemoteDataSource.get(),
            sendMoneyLocalDataSource.get(),
            standingOrdersRepository.get(),
            timeManager.get(),
            sessionLocalDataSource.get(),
            formatter.get(),
            trustedDeviceParamsProvider.get(),
            selectedSendMoneyTransferDataSource.get(),
            selectedSendMoneyAccountDataSource.get(),
            coreConfig.get(),
        )
    }

    companion object {
        /**
         * Only stores the providers; nothing is resolved until get is called on the returned
         * factory.
         */
        @MethodMarker
        @JvmStatic
        fun create(
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            accountsRemoteDataSource: Provider<AccountsRepository>,
            sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
            sendMoneyLocalDataSource: Provider<PolandTransferReader>,
            standingOrdersRepository: Provider<SendMoneyPayeeListSource>,
            timeManager: Provider<TimeManager>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            formatter: Provider<Formatter2>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            selectedSendMoneyTransferDataSource: Provider<SelectedTransferStorage>,
            selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
            coreConfig: Provider<CurrencyFormatOptions>,
        ): SendMoneyScaScenarioFactory {
            // Named arguments bind each provider to its field by name, so their order here does
            // not matter.
            return SendMoneyScaScenarioFactory(
                oapChallengesRemoteDataSource = oapChallengesRemoteDataSource,
                accountsRemoteDataSource = accountsRemoteDataSource,
                sendMoneyRemoteDataSource = sendMoneyRemoteDataSource,
                sendMoneyLocalDataSource = sendMoneyLocalDataSource,
                standingOrdersRepository = standingOrdersRepository,
                timeManager = timeManager,
                sessionLocalDataSource = sessionLocalDataSource,
                formatter = formatter,
                trustedDeviceParamsProvider = trustedDeviceParamsProvider,
                selectedSendMoneyTransferDataSource = selectedSendMoneyTransferDataSource,
                selectedSendMoneyAccountDataSource = selectedSendMoneyAccountDataSource,
                coreConfig = coreConfig,
            )
        }

        /**
         * Builds a SendMoneyScaScenario from already-resolved instances without going through any
         * Provider; get delegates to it after resolving all twelve.
         */
        @MethodMarker
        fun provide(
            oapChallengesRemoteDataSource: ObbeLioRepository,
            accountsRemoteDataSource: AccountsRepository,
            sendMoneyRemoteDataSource: SendMoneyApi,
            sendMoneyLocalDataSource: PolandTransferReader,
            standingOrdersRepository: SendMoneyPayeeListSource,
            timeManager: TimeManager,
            sessionLocalDataSource: PolandSessionState,
            formatter: Formatter2,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            selectedSendMoneyTransferDataSource: SelectedTransferStorage,
            selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
            coreConfig: CurrencyFormatOptions
        ): SendMoneyScaScenario {
            // The constructor is called positionally in its declared parameter order, which the
            // distinct parameter types check at compile time.
            return SendMoneyScaScenario(
                oapChallengesRemoteDataSource,
                accountsRemoteDataSource,
                sendMoneyRemoteDataSource,
                sendMoneyLocalDataSource,
                standingOrdersRepository,
                timeManager,
                sessionLocalDataSource,
                formatter,
                trustedDeviceParamsProvider,
                selectedSendMoneyTransferDataSource,
                selectedSendMoneyAccountDataSource,
                coreConfig,
            )
        }
    }
}
