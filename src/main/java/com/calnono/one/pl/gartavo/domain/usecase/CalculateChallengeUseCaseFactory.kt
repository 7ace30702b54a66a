/*
 * Creates CalculateChallengeUseCase instances. The factory stores providers for GartaVoApi and
 * DispatcherProvider, get() resolves them in that order, and newInstance passes both to the
 * constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class CalculateChallengeUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                       private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<CalculateChallengeUseCase> {
    override fun get(): CalculateChallengeUseCase {
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only stores the two providers; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): CalculateChallengeUseCaseFactory {
            return CalculateChallengeUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        /**
         * Direct construction path used by get(); callers with concrete dependencies can call it
         * without a factory.
         */
        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): CalculateChallengeUseCase {
            return CalculateChallengeUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
