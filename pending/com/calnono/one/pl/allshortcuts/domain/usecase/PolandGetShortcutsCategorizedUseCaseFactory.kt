/*
 * A Dagger factory for the Poland shortcuts use case. It holds a provider for each constructor
 * dependency and resolves them only when get() is called. Each call therefore builds a new use
 * case from whatever the providers return at that moment. Scoping to a single instance is left to
 * the component that uses this factory. The static helpers let generated code either wrap
 * providers or build the use case directly.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.navigation17.NavigationOptionsProviderImpl
import navigation3.FavouritesMapper
import globalposition.alerts.GlobalPositionAlertManager

class PolandGetShortcutsCategorizedUseCaseFactory(
    private val shortcutProcessor: javax.inject.Provider<FavouritesMapper>,
    private val provider: javax.inject.Provider<NavigationOptionsProviderImpl>,
    private val globalUserPrefsRepository: javax.inject.Provider<GlobalPositionAlertManager>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<PolandGetShortcutsCategorizedUseCase> {
    /**
     * Each dependency is fetched from its provider on every call, and the result goes through
     * createUseCase, so both paths build the instance the same way.
     */
    override fun get(): PolandGetShortcutsCategorizedUseCase =
        createUseCase(
            shortcutProcessor.get(),
            provider.get(),
            globalUserPrefsRepository.get(),
            dispatcherProvider.get(),
        )

    companion object {
        // Only stores the providers, and no dependency is resolved until get() is called.
        @JvmStatic
        @Suppress("unused")
        fun create(
            shortcutProcessor: javax.inject.Provider<FavouritesMapper>,
            provider: javax.inject.Provider<NavigationOptionsProviderImpl>,
            globalUserPrefsRepository: javax.inject.Provider<GlobalPositionAlertManager>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): PolandGetShortcutsCategorizedUseCaseFactory {
            return PolandGetShortcutsCategorizedUseCaseFactory(
                shortcutProcessor,
                provider,
                globalUserPrefsRepository,
                dispatcherProvider,
            )
        }

        // Takes already-resolved dependencies and passes them straight to the constructor in the
        // same order.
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
