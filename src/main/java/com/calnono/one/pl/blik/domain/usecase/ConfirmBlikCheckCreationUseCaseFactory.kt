/*
 * Dagger Factory for ConfirmBlikCheckCreationUseCase: the two Providers given to create are
 * stored, and every get() resolves BlikApiService and DispatcherProvider and builds a new use case
 * through newUseCase.
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ConfirmBlikCheckCreationUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) :
    e_2<ConfirmBlikCheckCreationUseCase> {

    override fun get(): ConfirmBlikCheckCreationUseCase =
        newUseCase(blikRepository.get(), dispatcherProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(
            blikRepository: a_2<BlikApiService>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) =
            ConfirmBlikCheckCreationUseCaseFactory(
                blikRepository,
                dispatcherProvider
            )

        // JvmStatic exposes this as a static Java method, so Java callers can build the use case
        // from resolved dependencies without a factory instance.
        @JvmStatic
        fun newUseCase(blikRepository: BlikApiService, dispatcherProvider: DispatcherProvider) =
            ConfirmBlikCheckCreationUseCase(
                blikRepository,
                dispatcherProvider
            )
    }
}
