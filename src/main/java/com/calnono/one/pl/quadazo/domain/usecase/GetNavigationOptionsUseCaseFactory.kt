/*
 * Builds GetNavigationOptionsUseCase for a Dagger-style Factory from a Provider of the navigator.
 * create only wraps the provider, and get resolves it and hands the result to newInstance.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class GetNavigationOptionsUseCaseFactory(private val limitRepository: Provider<PolandTransferNavigator>) : Factory<GetNavigationOptionsUseCase> {
    /**
     * Calls the provider again and builds a new use case on every get, with no caching.
     */
    override fun get(): GetNavigationOptionsUseCase = newInstance(limitRepository.get())

    companion object {
        @JvmStatic
        fun create(limitRepository: Provider<PolandTransferNavigator>): GetNavigationOptionsUseCaseFactory = GetNavigationOptionsUseCaseFactory(limitRepository)

        @JvmStatic
        fun newInstance(limitRepository: PolandTransferNavigator): GetNavigationOptionsUseCase = GetNavigationOptionsUseCase(limitRepository)
    }
}
