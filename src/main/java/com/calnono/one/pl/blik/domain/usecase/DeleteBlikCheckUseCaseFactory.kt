package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Dagger factory that builds a new DeleteBlikCheckUseCase on each get. It resolves the
 * BlikApiService and DispatcherProvider providers in that order and passes the results to
 * createUseCase.
 */
class DeleteBlikCheckUseCaseFactory(private val blikRepository: a_2<BlikApiService>, private val dispatcherProvider: a_2<DispatcherProvider>) : e_2<DeleteBlikCheckUseCase> {
    override fun get(): DeleteBlikCheckUseCase {
        return createUseCase(blikRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(blikRepository: a_2<BlikApiService>, dispatcherProvider: a_2<DispatcherProvider>) = DeleteBlikCheckUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun createUseCase(blikRepository: BlikApiService, dispatcherProvider: DispatcherProvider) = DeleteBlikCheckUseCase(blikRepository, dispatcherProvider)
    }
}
