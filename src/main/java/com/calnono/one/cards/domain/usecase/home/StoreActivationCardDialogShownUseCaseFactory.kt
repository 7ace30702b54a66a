/*
 * Supplies StoreActivationCardDialogShownUseCase from four providers. get() resolves all four on
 * every call and passes them to newInstance, which calls the constructor, so each call returns a
 * new use case. The static create builds the factory. SelectedCardRepository here is an import
 * alias for model.contract.SelectedCardsRepository, not the app.cardselection type used by the
 * card list factories, so changing the alias changes which dependency is injected.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cardsettings.CardFilterSettings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import model.contract.SelectedCardsRepository as SelectedCardRepository

/**
 * globalUserPrefsRepository is typed GlobalPositionAlertManager and cardsConfig is typed
 * CardFilterSettings; the names do not follow the types.
 */
class StoreActivationCardDialogShownUseCaseFactory(
    private val globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val selectedCardsRepository: Provider<SelectedCardRepository>,
    private val cardsConfig: Provider<CardFilterSettings>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<StoreActivationCardDialogShownUseCase> {
    /**
     * Each call resolves the four providers in parameter order, with no caching.
     */
    override fun get(): StoreActivationCardDialogShownUseCase {
        return newInstance(
            globalUserPrefsRepository.get(),
            selectedCardsRepository.get(),
            cardsConfig.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
            selectedCardsRepository: Provider<SelectedCardRepository>,
            cardsConfig: Provider<CardFilterSettings>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): StoreActivationCardDialogShownUseCaseFactory {
            // Stores the providers without resolving them.
            return StoreActivationCardDialogShownUseCaseFactory(
                globalUserPrefsRepository,
                selectedCardsRepository,
                cardsConfig,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            globalUserPrefsRepository: GlobalPositionAlertManager,
            selectedCardsRepository: SelectedCardRepository,
            cardsConfig: CardFilterSettings,
            dispatcherProvider: DispatcherProvider
        ): StoreActivationCardDialogShownUseCase {
            // Arguments go by position in the order the constructor declares them.
            return StoreActivationCardDialogShownUseCase(
                globalUserPrefsRepository,
                selectedCardsRepository,
                cardsConfig,
                dispatcherProvider
            )
        }
    }
}
