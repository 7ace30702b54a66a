/*
 * Builds an InternalTransferOperativeRepositoryImpl from twelve dependencies through Dagger's
 * Factory contract. The factory holds only javax.inject Providers, so no dependency is resolved
 * when the factory is made. Control goes create → constructor → get() → newInstance → repository
 * constructor. Dependencies are resolved only when get() runs. Argument order is the same at every
 * step, so a new or reordered constructor parameter must be changed in the field list, get(),
 * newInstance and create together.
 */
package app.transfers

import dagger.internal.Factory
import javax.inject.Provider
import accounts3.AccountsRepository
import app.customer.context.CustomerContextProvider
import app.faqs.FaqsRepository
import app.poland.session.PolandSessionState
import app.qrcode.validation.SendMoneyAccountValidator
import app.sendmoney.api.SendMoneyApi
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import gartavo.DeviceParamsProvider
import poland.transfer2.PolandTransferReader
import formatting.Formatter2

/**
 * Each field is a Provider, not an instance. Building the factory therefore triggers none of the
 * twelve lookups, and every get() asks each Provider again, so whether the same instances come
 * back depends on how each Provider is bound.
 */
class ScaSendMoneyFactory(
    private val sharedDataInterface: Provider<Store>,
    private val sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
    private val localDataSource: Provider<PolandTransferReader>,
    private val accountsRemoteDataSource: Provider<AccountsRepository>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val faqsRepository: Provider<FaqsRepository>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val formatter: Provider<Formatter2>,
    private val timeManager: Provider<TimeManager>,
    private val originAccountRegularTransferValidator: Provider<SendMoneyAccountValidator>,
    private val customerRepository: Provider<CustomerContextProvider>
) : Factory<InternalTransferOperativeRepositoryImpl> {
    /**
     * Calls get() on all twelve Providers in declared order and hands the results to newInstance.
     * Each call therefore constructs a fresh repository, even if the Providers return the same
     * objects.
     */
    override fun get(): InternalTransferOperativeRepositoryImpl =
        newInstance(
            sharedDataInterface.get(),
            sendMoneyRemoteDataSource.get(),
            localDataSource.get(),
            accountsRemoteDataSource.get(),
            sessionLocalDataSource.get(),
            faqsRepository.get(),
            coreConfig.get(),
            trustedDeviceParamsProvider.get(),
            formatter.get(),
            timeManager.get(),
            originAccountRegularTransferValidator.get(),
            customerRepository.get(),
        )

    companion object {
        // Takes already-resolved instances and passes them straight to the repository constructor
        // in the same order as the fields. It does no checks, so it can also build a repository by
        // hand without any Providers.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            sendMoneyRemoteDataSource: SendMoneyApi,
            localDataSource: PolandTransferReader,
            accountsRemoteDataSource: AccountsRepository,
            sessionLocalDataSource: PolandSessionState,
            faqsRepository: FaqsRepository,
            coreConfig: CurrencyFormatOptions,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            formatter: Formatter2,
            timeManager: TimeManager,
            originAccountRegularTransferValidator: SendMoneyAccountValidator,
            customerRepository: CustomerContextProvider
        ): InternalTransferOperativeRepositoryImpl =
            InternalTransferOperativeRepositoryImpl(
                sharedDataInterface,
                sendMoneyRemoteDataSource,
                localDataSource,
                accountsRemoteDataSource,
                sessionLocalDataSource,
                faqsRepository,
                coreConfig,
                trustedDeviceParamsProvider,
                formatter,
                timeManager,
                originAccountRegularTransferValidator,
                customerRepository
            )

        // Only wraps the Providers in a new factory and calls get() on none of them. A Provider
        // that would fail to resolve shows up only when the factory's get() is called.
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
            localDataSource: Provider<PolandTransferReader>,
            accountsRemoteDataSource: Provider<AccountsRepository>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            faqsRepository: Provider<FaqsRepository>,
            coreConfig: Provider<CurrencyFormatOptions>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            formatter: Provider<Formatter2>,
            timeManager: Provider<TimeManager>,
            originAccountRegularTransferValidator: Provider<SendMoneyAccountValidator>,
            customerRepository : Provider<CustomerContextProvider>
        ): ScaSendMoneyFactory =
            ScaSendMoneyFactory(
                sharedDataInterface,
                sendMoneyRemoteDataSource,
                localDataSource,
                accountsRemoteDataSource,
                sessionLocalDataSource,
                faqsRepository,
                coreConfig,
                trustedDeviceParamsProvider,
                formatter,
                timeManager,
                originAccountRegularTransferValidator,
                customerRepository
            )
    }
}
