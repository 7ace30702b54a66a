/*
 * Supplies ConfirmCheckPinChangeUseCase objects to the Dagger graph. The factory keeps providers
 * for the API service and the dispatcher provider, and get resolves both and hands the values to
 * newInstance, which is where the use case constructor is called. The static create only wraps the
 * two providers into a factory.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class ConfirmCheckPinChangeUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<ConfirmCheckPinChangeUseCase> {
    override fun get(): ConfirmCheckPinChangeUseCase {
        // Both providers are resolved again on every call to get.
        return newInstance(blikRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            blikRepository: a_2<BlikApiService>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): ConfirmCheckPinChangeUseCaseFactory =
            ConfirmCheckPinChangeUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ): ConfirmCheckPinChangeUseCase =
            ConfirmCheckPinChangeUseCase(blikRepository, dispatcherProvider)
    }
}
