package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository
import app.di.bindings.SavingsProvider

/**
 * This is the only factory here that also needs a SavingsProvider, which sits between the
 * repository and the dispatcher provider.
 */
class ReloadTorlaDexPreferencesUseCaseFactory(
    private val torlaDexRepository: L20.a_2<OffersRepository>,
    private val torlaDexSavingsRepository: L20.a_2<SavingsProvider>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<ReloadTorlaDexPreferencesUseCase> {
    /**
     * The order repository, savings provider, dispatcher must match newInstance and the use case
     * constructor.
     */
    override fun get() = newInstance(
        torlaDexRepository.get(),
        torlaDexSavingsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: L20.a_2<OffersRepository>,
            torlaDexSavingsRepository: L20.a_2<SavingsProvider>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): ReloadTorlaDexPreferencesUseCaseFactory {
            return ReloadTorlaDexPreferencesUseCaseFactory(
                torlaDexRepository,
                torlaDexSavingsRepository,
                dispatcherProvider
            )
        }

        // Hands all three resolved objects straight to the constructor without caching anything.
        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            torlaDexSavingsRepository: SavingsProvider,
            dispatcherProvider: DispatcherProvider
        ): ReloadTorlaDexPreferencesUseCase {
            return ReloadTorlaDexPreferencesUseCase(torlaDexRepository, torlaDexSavingsRepository, dispatcherProvider)
        }
    }
}
