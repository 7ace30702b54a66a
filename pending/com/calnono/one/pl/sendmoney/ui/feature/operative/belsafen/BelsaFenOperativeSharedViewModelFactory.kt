/*
 * Builds BelsaFenOperativeSharedViewModel instances for Dagger. The factory holds one Provider per
 * constructor dependency. Each get() call resolves all seven providers and passes the values to
 * newInstance, which calls the view-model constructor with named arguments. create only wraps a
 * set of providers in a factory without resolving them, so nothing is built until get() runs.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.AccountSelector
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.InitBelsaFenUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import phone.format.PhoneNumberFormatter
import app.resources5.LocalizedStrings

/**
 * Holds providers, not instances; whether get() receives a shared or a fresh dependency is decided
 * by each Provider's own binding scope, not by this class.
 */
class BelsaFenOperativeSharedViewModelFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val bankAccountFormatter: Provider<PhoneNumberFormatter>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val timeManager: Provider<TimeManager>,
    private val initBelsaFenUseCase: Provider<InitBelsaFenUseCase>,
    private val resolveDefaultBankAccountUseCase: Provider<AccountSelector>
) : Factory<BelsaFenOperativeSharedViewModel> {
    /**
     * Resolves the providers in declaration order and delegates to newInstance, so construction
     * logic lives in one place; every call yields a new view model.
     */
    override fun get(): BelsaFenOperativeSharedViewModel {
        return newInstance(
            stringLoader.get(),
            coreConfig.get(),
            bankAccountFormatter.get(),
            globalErrorMapper.get(),
            timeManager.get(),
            initBelsaFenUseCase.get(),
            resolveDefaultBankAccountUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            coreConfig: Provider<CurrencyFormatOptions>,
            bankAccountFormatter: Provider<PhoneNumberFormatter>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            timeManager: Provider<TimeManager>,
            initBelsaFenUseCase: Provider<InitBelsaFenUseCase>,
            resolveDefaultBankAccountUseCase: Provider<AccountSelector>
        ): BelsaFenOperativeSharedViewModelFactory {
            // No provider is called here, so dependency resolution is deferred until get() runs.
            return BelsaFenOperativeSharedViewModelFactory(
                stringLoader,
                coreConfig,
                bankAccountFormatter,
                globalErrorMapper,
                timeManager,
                initBelsaFenUseCase,
                resolveDefaultBankAccountUseCase
            )
        }

        /**
         * Takes already resolved instances, letting a caller that holds the dependencies construct
         * the view model without going through providers.
         */
        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            coreConfig: CurrencyFormatOptions,
            bankAccountFormatter: PhoneNumberFormatter,
            globalErrorMapper: GlobalErrorMapper,
            timeManager: TimeManager,
            initBelsaFenUseCase: InitBelsaFenUseCase,
            resolveDefaultBankAccountUseCase: AccountSelector
        ): BelsaFenOperativeSharedViewModel {
            // Named arguments bind each value by parameter name, so reordering the constructor's
            // parameters cannot silently misbind them.
            return BelsaFenOperativeSharedViewModel(
                stringLoader = stringLoader,
                coreConfig = coreConfig,
                bankAccountFormatter = bankAccountFormatter,
                globalErrorMapper = globalErrorMapper,
                timeManager = timeManager,
                initBelsaFenUseCase = initBelsaFenUseCase,
                resolveDefaultBankAccountUseCase = resolveDefaultBankAccountUseCase
            )
        }
    }
}
