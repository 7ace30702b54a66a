/*
 * Builds RegisterSuccessfulLoginUseCase in the Dagger factory style. create wraps the two
 * providers, get reads both of them and passes the values to newUseCase, and newUseCase calls the
 * constructor directly. The UiController goes in as the use case's repository argument.
 */
package com.calnono.one.pl.apprating.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.controls.UiController
import dagger.internal.Factory
import javax.inject.Provider

class RegisterSuccessfulLoginUseCaseFactory(
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    private val appRatingRepository: javax.inject.Provider<UiController>
) : Factory<RegisterSuccessfulLoginUseCase> {
    /**
     * Both providers are read again on every call, so whether instances are reused depends on the
     * providers, not on this factory.
     */
    override fun get(): RegisterSuccessfulLoginUseCase =
        newUseCase(
            dispatcherProvider.get(),
            appRatingRepository.get()
        )

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            appRatingRepository: Provider<UiController>
        ): RegisterSuccessfulLoginUseCaseFactory =
            RegisterSuccessfulLoginUseCaseFactory(
                dispatcherProvider,
                appRatingRepository
            )

        @JvmStatic
        fun newUseCase(
            dispatcherProvider: DispatcherProvider,
            appRatingRepository: UiController
        ): RegisterSuccessfulLoginUseCase = RegisterSuccessfulLoginUseCase(
            dispatcherProvider,
            appRatingRepository
        )
    }
}
