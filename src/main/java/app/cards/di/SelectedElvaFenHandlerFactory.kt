/*
 * Factory for SelectedElvaFenHandler. createProvider only wraps the two providers, and get()
 * resolves them and passes the results to newElvaFenHandler, which calls the handler's
 * constructor.
 */
package app.cards.di

import javax.inject.Provider
import annotations.MethodMarker
import app.cardselection.SelectedCardRepository
import dagger.internal.Factory
import app.navigation.internal.InternalNavigator

/**
 * Builds SelectedElvaFenHandler from providers. Each get() calls both providers and returns
 * a new handler.
 */
class SelectedElvaFenHandlerFactory(
    private val selectedCardRepositoryProvider: Provider<SelectedCardRepository>,
    private val navigationRepositoryProvider: Provider<InternalNavigator>
) : Factory<SelectedElvaFenHandler> {

    /**
     * Resolves the providers in argument order, with the selected-card repository first. This
     * class caches neither result.
     */
    override fun get(): SelectedElvaFenHandler {
        return newElvaFenHandler(
            selectedCardRepositoryProvider.get(),
            navigationRepositoryProvider.get()
        )
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun createProvider(
            selectedCardRepository: Provider<SelectedCardRepository>,
            navigationRepository: Provider<InternalNavigator>
        ): SelectedElvaFenHandlerFactory {
            return SelectedElvaFenHandlerFactory(
                selectedCardRepository,
                navigationRepository
            )
        }

        @MethodMarker
        fun newElvaFenHandler(
            selectedCardRepository: SelectedCardRepository,
            navigationRepository: InternalNavigator
        ): SelectedElvaFenHandler {
            return SelectedElvaFenHandler(
                selectedCardRepository,
                navigationRepository
            )
        }
    }
}
