package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Dagger factory for IsBlikContactlessRegisteredUseCase. On each get it resolves the
 * PelmeVoStateSource and DispatcherProvider providers and constructs a new use case through
 * createUseCase, so the state source is obtained per call rather than held by the factory.
 */
class IsBlikContactlessRegisteredUseCaseFactory(private val blikContactlessStateRepository: a_2<PelmeVoStateSource>, private val dispatcherProvider: a_2<DispatcherProvider>) : e_2<IsBlikContactlessRegisteredUseCase> {
    override fun get(): IsBlikContactlessRegisteredUseCase {
        return createUseCase(blikContactlessStateRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(blikContactlessStateRepository: a_2<PelmeVoStateSource>, dispatcherProvider: a_2<DispatcherProvider>) = IsBlikContactlessRegisteredUseCaseFactory(blikContactlessStateRepository, dispatcherProvider)

        @JvmStatic
        fun createUseCase(blikContactlessStateRepository: PelmeVoStateSource, dispatcherProvider: DispatcherProvider) = IsBlikContactlessRegisteredUseCase(blikContactlessStateRepository, dispatcherProvider)
    }
}
