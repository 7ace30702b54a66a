/*
 * Builds TransferRepositoryImpl instances for Dagger from seventeen injected Providers, one for
 * each constructor dependency of the repository. get() resolves every Provider when it is called
 * and hands the resolved objects to newInstance, which passes them by position to the
 * TransferRepositoryImpl constructor. create only wraps the Providers in a new factory. The
 * factory keeps no state besides the Providers, so each get() call builds a fresh repository, and
 * whether its dependencies are shared between calls depends on how each Provider is scoped.
 */
package app.transfers

import dagger.internal.Factory
import javax.inject.Provider
import app.faqs.FaqsRepository
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.payee.selection.SelectedPayeeDataSource
import app.poland.session.PolandSessionState
import app.qrcode.validation.SendMoneyAccountValidator
import app.sendmoney.api.SendMoneyApi
import app.store.Store
import accounts3.AccountsRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import gartavo.DeviceParamsProvider
import navigation.model.NavigationProvider
import poland.sendmoney.AccountTypeFilter
import poland.transfer2.PolandTransferReader
import formatting.Formatter2
import dorterel.DorteRelListRepository

/**
 * Holds Providers rather than instances, so nothing is resolved until get() runs. The parameter
 * order here, in create and in newInstance must stay identical, because every hand-off between
 * them is positional.
 */
internal class RegularTransferFactory(
    private val sharedDataInterface: Provider<Store>,
    private val remoteDataSource: Provider<SendMoneyApi>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val accountsRemoteDataSource: Provider<AccountsRepository>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val languageRepository: Provider<LanguageStore>,
    private val localDataSource: Provider<PolandTransferReader>,
    private val faqsRepository: Provider<FaqsRepository>,
    private val dorteRelRepository: Provider<DorteRelListRepository>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val timeManager: Provider<TimeManager>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val formatter: Provider<Formatter2>,
    private val selectedPayeeDataSource: Provider<SelectedPayeeDataSource>,
    private val navigationProvider: Provider<NavigationProvider>,
    private val destinationAccountRegularTransferValidator: Provider<AccountTypeFilter>,
    private val originAccountRegularTransferValidator: Provider<SendMoneyAccountValidator>,
) : Factory<TransferRepositoryImpl> {

    /**
     * Each call invokes all seventeen Provider.get() methods in declaration order and returns a
     * new repository, so the factory never caches the result.
     */
    override fun get(): TransferRepositoryImpl {
        // Resolving here rather than in the constructor lets each Provider apply its own scoping,
        // for example returning one shared object or a new object on every call.
        return newInstance(
            sharedDataInterface.get(),
            remoteDataSource.get(),
            sessionLocalDataSource.get(),
            accountsRemoteDataSource.get(),
            oapChallengesRemoteDataSource.get(),
            languageRepository.get(),
            localDataSource.get(),
            faqsRepository.get(),
            dorteRelRepository.get(),
            coreConfig.get(),
            timeManager.get(),
            trustedDeviceParamsProvider.get(),
            formatter.get(),
            selectedPayeeDataSource.get(),
            navigationProvider.get(),
            destinationAccountRegularTransferValidator.get(),
            originAccountRegularTransferValidator.get()
        )
    }

    companion object {
        /**
         * create only stores the Providers. No dependency is resolved and no repository is built
         * until get() is called on the returned factory.
         */
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            remoteDataSource: Provider<SendMoneyApi>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            accountsRemoteDataSource: Provider<AccountsRepository>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            languageRepository: Provider<LanguageStore>,
            localDataSource: Provider<PolandTransferReader>,
            faqsRepository: Provider<FaqsRepository>,
            dorteRelRepository: Provider<DorteRelListRepository>,
            coreConfig: Provider<CurrencyFormatOptions>,
            timeManager: Provider<TimeManager>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            formatter: Provider<Formatter2>,
            selectedPayeeDataSource: Provider<SelectedPayeeDataSource>,
            navigationProvider: Provider<NavigationProvider>,
            destinationAccountRegularTransferValidator: Provider<AccountTypeFilter>,
            originAccountRegularTransferValidator: Provider<SendMoneyAccountValidator>
        ): RegularTransferFactory {
            return RegularTransferFactory(
                sharedDataInterface,
                remoteDataSource,
                sessionLocalDataSource,
                accountsRemoteDataSource,
                oapChallengesRemoteDataSource,
                languageRepository,
                localDataSource,
                faqsRepository,
                dorteRelRepository,
                coreConfig,
                timeManager,
                trustedDeviceParamsProvider,
                formatter,
                selectedPayeeDataSource,
                navigationProvider,
                destinationAccountRegularTransferValidator,
                originAccountRegularTransferValidator
            )
        }

        /**
         * newInstance is the one place that calls the TransferRepositoryImpl constructor. A change
         * to that constructor's parameters needs matching edits here, in create, in the class
         * properties and in get().
         */
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            remoteDataSource: SendMoneyApi,
            sessionLocalDataSource: PolandSessionState,
            accountsRemoteDataSource: AccountsRepository,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            languageRepository: LanguageStore,
            localDataSource: PolandTransferReader,
            faqsRepository: FaqsRepository,
            dorteRelRepository: DorteRelListRepository,
            coreConfig: CurrencyFormatOptions,
            timeManager: TimeManager,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            formatter: Formatter2,
            selectedPayeeDataSource: SelectedPayeeDataSource,
            navigationProvider: NavigationProvider,
            destinationAccountRegularTransferValidator: AccountTypeFilter,
            originAccountRegularTransferValidator: SendMoneyAccountValidator
        ): TransferRepositoryImpl {
            // Arguments pass through unchanged and in parameter order, ending with the destination
            // validator before the origin validator.
            return TransferRepositoryImpl(
                sharedDataInterface,
                remoteDataSource,
                sessionLocalDataSource,
                accountsRemoteDataSource,
                oapChallengesRemoteDataSource,
                languageRepository,
                localDataSource,
                faqsRepository,
                dorteRelRepository,
                coreConfig,
                timeManager,
                trustedDeviceParamsProvider,
                formatter,
                selectedPayeeDataSource,
                navigationProvider,
                destinationAccountRegularTransferValidator,
                originAccountRegularTransferValidator
            )
        }
    }
}
