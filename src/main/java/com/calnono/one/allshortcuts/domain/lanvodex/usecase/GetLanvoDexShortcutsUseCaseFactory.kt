/*
 * Builds GetLanvoDexShortcutsUseCase instances from injected providers. create only stores the
 * providers, so nothing is resolved until get(). Each get() call resolves both providers and
 * passes them to newInstance, which returns a new use case every time.
 */
package com.calnono.one.allshortcuts.domain.lanvodex.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.offers2.OffersManager

class GetLanvoDexShortcutsUseCaseFactory(
    private val lanvoDexRepository: Provider<OffersManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetLanvoDexShortcutsUseCase> {
    /**
     * Provider.get() runs here, on every call, rather than at factory construction.
     */
    override fun get(): GetLanvoDexShortcutsUseCase =
        newInstance(lanvoDexRepository.get(), dispatcherProvider.get())

    companion object {
        // JvmStatic exposes this as a static method to Java callers.
        @JvmStatic
        fun create(
            lanvoDexRepository: Provider<OffersManager>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetLanvoDexShortcutsUseCaseFactory =
            GetLanvoDexShortcutsUseCaseFactory(
                lanvoDexRepository,
                dispatcherProvider
            )

        // Takes already-resolved dependencies, so callers holding instances can skip the
        // providers.
        @JvmStatic
        fun newInstance(
            lanvoDexRepository: OffersManager,
            dispatcherProvider: DispatcherProvider,
        ): GetLanvoDexShortcutsUseCase =
            GetLanvoDexShortcutsUseCase(
                lanvoDexRepository,
                dispatcherProvider
            )
    }
}
