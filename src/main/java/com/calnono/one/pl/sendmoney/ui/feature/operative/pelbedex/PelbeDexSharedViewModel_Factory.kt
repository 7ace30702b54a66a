/*
 * Builds PelbeDexSharedViewModel from eight dependencies held as providers. create wraps the
 * providers in a factory, and get resolves every provider at call time and hands the results to
 * createSharedViewModel, which calls the view model constructor. Every path ends in that single
 * constructor call. A change to its parameters therefore means updating the provider fields, both
 * companion methods and get together.
 */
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
 * Each field holds a javax.inject.Provider rather than an instance, so no dependency is fetched
 * until get runs.
 */
class PelbeDexSharedViewModel_Factory(
    private val fetchSmeBankAccountsUseCase: javax.inject.Provider<FetchSmeBankAccountsUseCase>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val timeManager: javax.inject.Provider<TimeManager>,
    private val coreConfig: javax.inject.Provider<CurrencyFormatOptions>,
    private val bankAccountFormatter: javax.inject.Provider<PhoneNumberFormatter>,
    private val getVatAccountUseCase: javax.inject.Provider<FetchSmeVatAccountUseCase>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val accountCheckTrustExpiredUseCase: javax.inject.Provider<AccountCheckTrustExpiredUseCase>,
) : dagger.internal.Factory<PelbeDexSharedViewModel> {
    /**
     * Each call asks every provider again and builds a new view model. Whether the dependencies
     * inside are new or shared depends on how each provider is bound.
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

    companion object {
        // This only stores the providers; nothing is resolved until get is called on the returned
        // factory.
        @JvmStatic
        fun create(
            fetchSmeBankAccountsUseCase: javax.inject.Provider<FetchSmeBankAccountsUseCase>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            timeManager: javax.inject.Provider<TimeManager>,
            coreConfig: javax.inject.Provider<CurrencyFormatOptions>,
            bankAccountFormatter: javax.inject.Provider<PhoneNumberFormatter>,
            getVatAccountUseCase: javax.inject.Provider<FetchSmeVatAccountUseCase>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            accountCheckTrustExpiredUseCase: javax.inject.Provider<AccountCheckTrustExpiredUseCase>,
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

        // This is the construction path get uses, taking resolved instances instead of providers.
        // Named arguments bind each value to the constructor parameter with the same name, so the
        // parameter order here need not match the constructor's. A renamed constructor parameter,
        // however, stops this from compiling.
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
