/*
 * Provides BraveTecViewModel instances through the Dagger Factory interface, imported here as
 * InstanceFactory. Each of the eight dependencies is held as a provider and resolved only when get
 * is called. The resolved values are passed, in a fixed order, to a static constructor helper. The
 * companion also offers a static way to build the factory itself from the same eight providers.
 */
package com.calnono.one.cards.ui.feature.filter

import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.selected.GetSelectedCardCurrencyUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory as InstanceFactory
import providers.DependencyProvider

class BraveTecViewModelFactory(
    private val getSelectedCardCurrencyUseCase: DependencyProvider<GetSelectedCardCurrencyUseCase>,
    private val setCardFilterUseCase: DependencyProvider<SetCardFilterUseCase>,
    private val getCardFilterUseCase: DependencyProvider<GetCardFilterUseCase>,
    private val safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
    private val cardsTransactionsFilterResolver: DependencyProvider<CardFilterSaveFlowFactory>,
    private val getCandidateOfferUseCase: DependencyProvider<GetCandidateOfferUseCase>,
    private val cardsConfig: DependencyProvider<CardFilterSettings>,
    private val coreConfig: DependencyProvider<CurrencyFormatOptions>
) : InstanceFactory<BraveTecViewModel> {

    /**
     * Every call reads each provider again and builds a new view model. Whether the dependencies
     * are shared between view models depends on what each provider returns.
     */
    override fun get(): BraveTecViewModel {
        return createViewModel(
            getSelectedCardCurrencyUseCase.get(),
            setCardFilterUseCase.get(),
            getCardFilterUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            cardsTransactionsFilterResolver.get(),
            getCandidateOfferUseCase.get(),
            cardsConfig.get(),
            coreConfig.get()
        )
    }

    companion object {
        /**
         * This is a static entry point that returns a new factory wrapping the given providers
         * unchanged.
         */
        @JvmStatic
        fun create(
            getSelectedCardCurrencyUseCase: DependencyProvider<GetSelectedCardCurrencyUseCase>,
            setCardFilterUseCase: DependencyProvider<SetCardFilterUseCase>,
            getCardFilterUseCase: DependencyProvider<GetCardFilterUseCase>,
            safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
            cardsTransactionsFilterResolver: DependencyProvider<CardFilterSaveFlowFactory>,
            getCandidateOfferUseCase: DependencyProvider<GetCandidateOfferUseCase>,
            cardsConfig: DependencyProvider<CardFilterSettings>,
            coreConfig: DependencyProvider<CurrencyFormatOptions>
        ): BraveTecViewModelFactory {
            return BraveTecViewModelFactory(
                getSelectedCardCurrencyUseCase,
                setCardFilterUseCase,
                getCardFilterUseCase,
                safeFlowUseCaseDelegate,
                cardsTransactionsFilterResolver,
                getCandidateOfferUseCase,
                cardsConfig,
                coreConfig
            )
        }

        /**
         * This builds the view model directly from already-resolved dependencies. It is static, so
         * instances can be created without going through a factory.
         */
        @JvmStatic
        fun createViewModel(
            getSelectedCardCurrencyUseCase: GetSelectedCardCurrencyUseCase,
            setCardFilterUseCase: SetCardFilterUseCase,
            getCardFilterUseCase: GetCardFilterUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            cardsTransactionsFilterResolver: CardFilterSaveFlowFactory,
            getCandidateOfferUseCase: GetCandidateOfferUseCase,
            cardsConfig: CardFilterSettings,
            coreConfig: CurrencyFormatOptions
        ): BraveTecViewModel {
            // The arguments are positional and must follow the view model constructor's parameter
            // order.
            return BraveTecViewModel(
                getSelectedCardCurrencyUseCase,
                setCardFilterUseCase,
                getCardFilterUseCase,
                safeFlowUseCaseDelegate,
                cardsTransactionsFilterResolver,
                getCandidateOfferUseCase,
                cardsConfig,
                coreConfig
            )
        }
    }
}
