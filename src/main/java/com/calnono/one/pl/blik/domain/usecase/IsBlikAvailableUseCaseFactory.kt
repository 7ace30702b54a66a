/*
 * Builds IsBlikAvailableUseCase from a single BlikApiService Provider. get() resolves the Provider
 * and calls newInstance, which invokes the constructor. create wraps a Provider in a new factory.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import dagger.internal.Factory
import javax.inject.Provider

class IsBlikAvailableUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
) : Factory<IsBlikAvailableUseCase> {
    override fun get(): IsBlikAvailableUseCase = newInstance(blikRepository.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(blikRepository: Provider<BlikApiService>) =
            IsBlikAvailableUseCaseFactory(blikRepository)

        @MethodMarker
        @JvmStatic
        fun newInstance(blikRepository: BlikApiService) =
            IsBlikAvailableUseCase(blikRepository)
    }
}
