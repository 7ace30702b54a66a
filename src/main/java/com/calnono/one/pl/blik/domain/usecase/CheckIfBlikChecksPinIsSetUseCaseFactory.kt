/*
 * Dagger Factory for CheckIfBlikChecksPinIsSetUseCase; create wraps Providers of BlikApiService
 * and DispatcherProvider, and get() resolves them and delegates to newUseCase.
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CheckIfBlikChecksPinIsSetUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) :
    e_2<CheckIfBlikChecksPinIsSetUseCase> {

    /**
     * Argument order matches newUseCase and the use case constructor, repository first and
     * dispatcher provider second; each call builds a separate instance.
     */
    override fun get(): CheckIfBlikChecksPinIsSetUseCase =
        newUseCase(blikRepository.get(), dispatcherProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(
            blikRepository: a_2<BlikApiService>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) =
            CheckIfBlikChecksPinIsSetUseCaseFactory(
                blikRepository,
                dispatcherProvider
            )

        // Usable without Dagger when both dependencies are already resolved.
        @JvmStatic
        fun newUseCase(blikRepository: BlikApiService, dispatcherProvider: DispatcherProvider) =
            CheckIfBlikChecksPinIsSetUseCase(blikRepository, dispatcherProvider)
    }
}
