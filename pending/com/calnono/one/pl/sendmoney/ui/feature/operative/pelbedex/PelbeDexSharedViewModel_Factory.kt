package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeVatAccountUseCase
import currency.format.CurrencyFormatOptions
import phone.format.PhoneNumberFormatter
import app.resources5.LocalizedStrings

/**
 * Dependencies are held wrapped and only unwrapped with get() inside get(), so nothing is resolved
 * when this factory is built.
 */
class PelbeDexSharedViewModel_Factory(
    private val fetchSmeBankAccountsUseCase: L20.a_2<FetchSmeBankAccountsUseCase>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val timeManager: L20.a_2<TimeManager>,
    private val coreConfig: L20.a_2<CurrencyFormatOptions>,
    private val bankAccountFormatter: L20.a_2<PhoneNumberFormatter>,
    private val getVatAccountUseCase: L20.a_2<FetchSmeVatAccountUseCase>,
    private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
    private val accountCheckTrustExpiredUseCase: L20.a_2<AccountCheckTrustExpiredUseCase>,
) : aW.e_2<PelbeDexSharedViewModel> {
    /**
     * Every call resolves all eight wrapped dependencies again and builds a new view model. This
     * factory does not cache the result.
     */
    override fun get(): PelbeDexSharedViewModel =
        createSharedViewModel(
            fetchSmeBankAccountsUseCase = fetchSmeBankAccountsUseCase.get(),
            stringLoader = stringLoader.get(),
            timeManager = timeManager.get(),
            coreConfig = coreConfig.get(),
            bankAccountFormatter = bankAccountFormatter.get(),
            getVatAccountUseCase = getVatAccountUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            accountCheckTrustExpiredUseCase = accountCheckTrustExpiredUseCase.get(),
        )

    /**
     * Only stores the wrapped arguments. No dependency is resolved until get() is called.
     */
    companion object {
        @JvmStatic
        fun create(
            fetchSmeBankAccountsUseCase: L20.a_2<FetchSmeBankAccountsUseCase>,
            stringLoader: L20.a_2<LocalizedStrings>,
            timeManager: L20.a_2<TimeManager>,
            coreConfig: L20.a_2<CurrencyFormatOptions>,
            bankAccountFormatter: L20.a_2<PhoneNumberFormatter>,
            getVatAccountUseCase: L20.a_2<FetchSmeVatAccountUseCase>,
            safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
            accountCheckTrustExpiredUseCase: L20.a_2<AccountCheckTrustExpiredUseCase>,
        ): PelbeDexSharedViewModel_Factory =
            PelbeDexSharedViewModel_Factory(
                fetchSmeBankAccountsUseCase = fetchSmeBankAccountsUseCase,
                stringLoader = stringLoader,
                timeManager = timeManager,
                coreConfig = coreConfig,
                bankAccountFormatter = bankAccountFormatter,
                getVatAccountUseCase = getVatAccountUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                accountCheckTrustExpiredUseCase = accountCheckTrustExpiredUseCase,
            )

        // Builds the view model directly from ready instances, without the wrappers. Named
        // arguments keep each value bound to its parameter even if the constructor's parameter
        // order changes.
        @JvmStatic
        fun createSharedViewModel(
            fetchSmeBankAccountsUseCase: FetchSmeBankAccountsUseCase,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            coreConfig: CurrencyFormatOptions,
            bankAccountFormatter: PhoneNumberFormatter,
            getVatAccountUseCase: FetchSmeVatAccountUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
        ): PelbeDexSharedViewModel =
            PelbeDexSharedViewModel(
                fetchSmeBankAccountsUseCase = fetchSmeBankAccountsUseCase,
                stringLoader = stringLoader,
                timeManager = timeManager,
                coreConfig = coreConfig,
                bankAccountFormatter = bankAccountFormatter,
                getVatAccountUseCase = getVatAccountUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                accountCheckTrustExpiredUseCase = accountCheckTrustExpiredUseCase,
            )
    }
}
