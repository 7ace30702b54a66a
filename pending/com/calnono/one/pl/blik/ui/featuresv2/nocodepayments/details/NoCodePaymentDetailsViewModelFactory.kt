/*
 * Builds NoCodePaymentDetailsViewModel instances for Dagger's Factory contract by holding one
 * Provider per dependency. Each get() call pulls a value from every provider and hands them to
 * newViewModel, which forwards them to the view model constructor. create only wraps providers
 * into a factory, while newViewModel can also be called directly with ready instances.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import aliasmapper.AliasDetailsMapper
import dagger.internal.Factory
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchOcAliasHistoryUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import historymapper.AliasHistoryEntryMapper
import javax.inject.Provider

class NoCodePaymentDetailsViewModelFactory(
    private val fetchOcAliasHistoryUseCaseProvider: Provider<FetchOcAliasHistoryUseCase>,
    private val historyEntryMapperProvider: Provider<AliasHistoryEntryMapper>,
    private val aliasDetailsMapperProvider: Provider<AliasDetailsMapper>,
    private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<NoCodePaymentDetailsViewModel> {

    /**
     * Resolves each provider at call time, so whether the four dependencies are shared or new per
     * view model depends on how the providers are scoped, not on this class.
     */
    override fun get() = newViewModel(
        fetchOcAliasHistoryUseCase = fetchOcAliasHistoryUseCaseProvider.get(),
        historyEntryMapper = historyEntryMapperProvider.get(),
        aliasDetailsMapper = aliasDetailsMapperProvider.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
    )

    companion object {
        // Lets Java callers use NoCodePaymentDetailsViewModelFactory.create(...) as a static
        // method without going through Companion.
        @JvmStatic
        fun create(
            fetchOcAliasHistoryUseCaseProvider: Provider<FetchOcAliasHistoryUseCase>,
            historyEntryMapperProvider: Provider<AliasHistoryEntryMapper>,
            aliasDetailsMapperProvider: Provider<AliasDetailsMapper>,
            safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
        ) = NoCodePaymentDetailsViewModelFactory(
            fetchOcAliasHistoryUseCaseProvider = fetchOcAliasHistoryUseCaseProvider,
            historyEntryMapperProvider = historyEntryMapperProvider,
            aliasDetailsMapperProvider = aliasDetailsMapperProvider,
            safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
        )

        // Has no @JvmStatic, so Java code reaches it through Companion.
        fun newViewModel(
            fetchOcAliasHistoryUseCase: FetchOcAliasHistoryUseCase,
            historyEntryMapper: AliasHistoryEntryMapper,
            aliasDetailsMapper: AliasDetailsMapper,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ) = NoCodePaymentDetailsViewModel(
            fetchOcAliasHistoryUseCase = fetchOcAliasHistoryUseCase,
            historyEntryMapper = historyEntryMapper,
            aliasDetailsMapper = aliasDetailsMapper,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )
    }
}
