package com.calnono.one.pl.allshortcuts.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.navigation17.NavigationOptionsProviderImpl
import navigation3.FavouritesMapper
import globalposition.alerts.GlobalPositionAlertManager

/**
 * Each get() calls get() on all four providers and builds a new use case through createUseCase.
 */
class PolandGetShortcutsCategorizedUseCaseFactory(
    private val shortcutProcessor: L20.a_2<FavouritesMapper>,
    private val provider: L20.a_2<NavigationOptionsProviderImpl>,
    private val globalUserPrefsRepository: L20.a_2<GlobalPositionAlertManager>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<PolandGetShortcutsCategorizedUseCase> {
    override fun get(): PolandGetShortcutsCategorizedUseCase =
        createUseCase(
            shortcutProcessor.get(),
            provider.get(),
            globalUserPrefsRepository.get(),
            dispatcherProvider.get(),
        )

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun create(
            shortcutProcessor: L20.a_2<FavouritesMapper>,
            provider: L20.a_2<NavigationOptionsProviderImpl>,
            globalUserPrefsRepository: L20.a_2<GlobalPositionAlertManager>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): PolandGetShortcutsCategorizedUseCaseFactory {
            return PolandGetShortcutsCategorizedUseCaseFactory(
                shortcutProcessor,
                provider,
                globalUserPrefsRepository,
                dispatcherProvider,
            )
        }

        // Shared by get(), so building from providers and from ready dependencies passes arguments
        // in the same order.
        @JvmStatic
        fun createUseCase(
            shortcutProcessor: FavouritesMapper,
            provider: NavigationOptionsProviderImpl,
            globalUserPrefsRepository: GlobalPositionAlertManager,
            dispatcherProvider: DispatcherProvider,
        ): PolandGetShortcutsCategorizedUseCase {
            return PolandGetShortcutsCategorizedUseCase(
                shortcutProcessor,
                provider,
                globalUserPrefsRepository,
                dispatcherProvider,
            )
        }
    }
}
