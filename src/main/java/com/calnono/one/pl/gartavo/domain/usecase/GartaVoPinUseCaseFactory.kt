package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Unlike the other factories, this one needs no GartaVoApi; the PIN use case is built from the
 * dispatcher alone.
 */
class GartaVoPinUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GartaVoPinUseCase> {
    /**
     * Resolves the dispatcher provider on each call and returns a new use case.
     */
    override fun get(): GartaVoPinUseCase {
        return newInstance(dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GartaVoPinUseCaseFactory {
            return GartaVoPinUseCaseFactory(
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider
        ): GartaVoPinUseCase {
            return GartaVoPinUseCase(dispatcherProvider)
        }
    }
}
