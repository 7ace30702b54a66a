/*
 * Turns providers of the repository and dispatcher into ValidateSignatureDalroTorUseCase
 * instances, in the same way as the other factories in this package. The constructor stores the
 * providers. get() resolves them and delegates to the static provide method, and that method is
 * the only place here that calls the use case constructor.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.provider.ScaRequestProvider

/**
 * Each get() resolves both dependencies again and returns a fresh
 * ValidateSignatureDalroTorUseCase. The factory caches nothing.
 */
class ValidateSignatureDalroTorUseCaseFactory(
    private val repository: javax.inject.Provider<ScaRequestProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<ValidateSignatureDalroTorUseCase> {

    override fun get(): ValidateSignatureDalroTorUseCase {
        return provideValidateSignatureDalroTorUseCase(repository = repository.get(), dispatcherProvider = dispatcherProvider.get())
    }

    companion object {
        /**
         * The JvmStatic annotation exposes create() as a plain static method on the class for Java
         * callers.
         */
        @JvmStatic
        fun create(repository: javax.inject.Provider<ScaRequestProvider>, dispatcherProvider: javax.inject.Provider<DispatcherProvider>): ValidateSignatureDalroTorUseCaseFactory {
            return ValidateSignatureDalroTorUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        /**
         * Use this directly when both dependencies are already in hand. It skips provider lookup
         * entirely.
         */
        @JvmStatic
        fun provideValidateSignatureDalroTorUseCase(repository: ScaRequestProvider, dispatcherProvider: DispatcherProvider): ValidateSignatureDalroTorUseCase {
            return ValidateSignatureDalroTorUseCase(repository, dispatcherProvider)
        }
    }
}
