/*
 * Supplies RecategorizeV2TorlaDexUseCase to Dagger. create stores an offers repository wrapper and
 * a dispatcher provider wrapper, and get() resolves them and hands them to newInstance.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

class RecategorizeV2TorlaDexUseCaseFactory(private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
                                                  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>) : dagger.internal.Factory<RecategorizeV2TorlaDexUseCase> {
    /**
     * Both wrappers are resolved on every call, in argument order, which yields a new use case
     * each time.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): RecategorizeV2TorlaDexUseCaseFactory {
            return RecategorizeV2TorlaDexUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): RecategorizeV2TorlaDexUseCase {
            // Usable without the wrappers when the dependencies are already resolved.
            return RecategorizeV2TorlaDexUseCase(torlaDexRepository, dispatcherProvider)
        }
    }

}
