/*
 * Builds CardCvvPanDetailsViewModel objects as a Dagger Factory from five javax.inject.Provider
 * values, imported under the alias a_2. create only wraps the providers in a new factory. get
 * resolves every provider at call time and hands the results to newInstance, which calls the view
 * model constructor with named arguments. newInstance can also be called directly when the five
 * dependencies are already at hand, skipping the providers.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

import javax.inject.Provider as a_2
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.navigation.share.CvvPanDetailsFactory
import app.resources5.LocalizedStrings

/**
 * Providers are held rather than the values themselves, so nothing is resolved when the factory is
 * built; every dependency is fetched only once get runs.
 */
class CardCvvPanDetailsViewModelFactory(
    private val getCardCvvPanOperativeUseCase: a_2<GetCardCvvPanOperativeUseCase>,
    private val cardsConfig: a_2<CardFilterSettings>,
    private val norviVanDecorator: a_2<CvvPanDetailsFactory>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val stringLoader: a_2<LocalizedStrings>,
) : dagger.internal.Factory<CardCvvPanDetailsViewModel> {

    companion object {
        /**
         * Stores the five providers unchanged and resolves none of them.
         */
        @JvmStatic
        fun create(
            getCardCvvPanOperativeUseCase: a_2<GetCardCvvPanOperativeUseCase>,
            cardsConfig: a_2<CardFilterSettings>,
            norviVanDecorator: a_2<CvvPanDetailsFactory>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            stringLoader: a_2<LocalizedStrings>
        ): CardCvvPanDetailsViewModelFactory {
            return CardCvvPanDetailsViewModelFactory(
                getCardCvvPanOperativeUseCase = getCardCvvPanOperativeUseCase,
                cardsConfig = cardsConfig,
                norviVanDecorator = norviVanDecorator,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                stringLoader = stringLoader
            )
        }

        /**
         * Takes already-resolved dependencies and passes each by name to the matching constructor
         * parameter, so changing the parameter order of either side does not mix them up.
         */
        @JvmStatic
        fun newInstance(
            getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
            cardsConfig: CardFilterSettings,
            norviVanDecorator: CvvPanDetailsFactory,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            stringLoader: LocalizedStrings
        ): CardCvvPanDetailsViewModel {
            return CardCvvPanDetailsViewModel(
                getCardCvvPanOperativeUseCase = getCardCvvPanOperativeUseCase,
                cardsConfig = cardsConfig,
                norviVanDecorator = norviVanDecorator,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                stringLoader = stringLoader
            )
        }
    }

    /**
     * Calls get on all five providers on each invocation and caches nothing here, so every call
     * returns a new CardCvvPanDetailsViewModel; whether the dependencies inside are shared depends
     * on how each provider is scoped.
     */
    override fun get(): CardCvvPanDetailsViewModel {
        return newInstance(
            getCardCvvPanOperativeUseCase = getCardCvvPanOperativeUseCase.get(),
            cardsConfig = cardsConfig.get(),
            norviVanDecorator = norviVanDecorator.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            stringLoader = stringLoader.get()
        )
    }
}
