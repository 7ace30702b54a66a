package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

/**
 * Holds the wrappers unresolved; nothing is fetched from them until get() runs.
 */
class GetTorlaDexUseCaseFactory(private val torlaDexRepository: L20.a_2<OffersRepository>,
                                       private val dispatcherProvider: L20.a_2<DispatcherProvider>) : aW.e_2<GetTorlaDexUseCase> {
    /**
     * Every call builds a new GetTorlaDexUseCase from fresh get() results on both wrappers.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        // @JvmStatic lets Java callers use create and newInstance without going through Companion.
        @JvmStatic
        fun create(
            torlaDexRepository: L20.a_2<OffersRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): GetTorlaDexUseCaseFactory {
            return GetTorlaDexUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetTorlaDexUseCase {
            return GetTorlaDexUseCase(torlaDexRepository, dispatcherProvider)
        }
    }

}
