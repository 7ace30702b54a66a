/*
 * Supplies CreateBlikCheckViewModel to Dagger from seven providers: a flow delegate, amount and
 * name validators, the create and confirm use cases, currency format options and an analytics
 * tracker. get resolves every provider once per call and forwards the results to newViewModel,
 * which passes them by position to the constructor, so each call builds a fresh view model. create
 * only stores the providers.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikCheckCreationUseCase
import com.calnono.one.pl.blik.domain.usecase.CreateBlikCheckUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provider names do not always match their types. validateBlikCheckAmountUseCaseProvider yields an
 * AmountValidator, validateBlikCheckNameUseCaseProvider yields a NameValidator, and
 * coreConfigProvider yields CurrencyFormatOptions.
 */
class CreateBlikCheckViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val validateBlikCheckAmountUseCaseProvider: Provider<AmountValidator>,
    private val validateBlikCheckNameUseCaseProvider: Provider<NameValidator>,
    private val createBlikCheckUseCaseProvider: Provider<CreateBlikCheckUseCase>,
    private val confirmBlikCheckCreationUseCaseProvider: Provider<ConfirmBlikCheckCreationUseCase>,
    private val coreConfigProvider: Provider<CurrencyFormatOptions>,
    private val trackerManagerProvider: Provider<AnalyticsTracker>
) : Factory<CreateBlikCheckViewModel> {

    override fun get(
    ): CreateBlikCheckViewModel {
        // The argument order must match newViewModel's parameter list. All seven types differ, so
        // swapping any two fails to compile instead of miswiring.
        return newViewModel(
            safeFlowUseCaseDelegateProvider.get(), validateBlikCheckAmountUseCaseProvider.get(), validateBlikCheckNameUseCaseProvider.get(), createBlikCheckUseCaseProvider.get(), confirmBlikCheckCreationUseCaseProvider.get(), coreConfigProvider.get(), trackerManagerProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, validateBlikCheckAmountUseCaseProvider: Provider<AmountValidator>, validateBlikCheckNameUseCaseProvider: Provider<NameValidator>, createBlikCheckUseCaseProvider: Provider<CreateBlikCheckUseCase>, confirmBlikCheckCreationUseCaseProvider: Provider<ConfirmBlikCheckCreationUseCase>, coreConfigProvider: Provider<CurrencyFormatOptions>, trackerManagerProvider: Provider<AnalyticsTracker>
        ): CreateBlikCheckViewModelFactory {
            return CreateBlikCheckViewModelFactory(
                safeFlowUseCaseDelegateProvider, validateBlikCheckAmountUseCaseProvider, validateBlikCheckNameUseCaseProvider, createBlikCheckUseCaseProvider, confirmBlikCheckCreationUseCaseProvider, coreConfigProvider, trackerManagerProvider
            )
        }

        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, validateBlikCheckAmountUseCase: AmountValidator, validateBlikCheckNameUseCase: NameValidator, createBlikCheckUseCase: CreateBlikCheckUseCase, confirmBlikCheckCreationUseCase: ConfirmBlikCheckCreationUseCase, coreConfig: CurrencyFormatOptions, trackerManager: AnalyticsTracker
        ): CreateBlikCheckViewModel {
            // Uses the same positional order again, matching the CreateBlikCheckViewModel
            // constructor.
            return CreateBlikCheckViewModel(
                safeFlowUseCaseDelegate, validateBlikCheckAmountUseCase, validateBlikCheckNameUseCase, createBlikCheckUseCase, confirmBlikCheckCreationUseCase, coreConfig, trackerManager
            )
        }
    }
}
