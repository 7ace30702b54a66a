/*
 * Supplies GetUserMenuTypeUseCase to Dagger from a SessionStateHolder and a dispatcher provider,
 * resolving both only when get() is called.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.session6.SessionStateHolder

/**
 * Internal, so only code in the same module can create this factory, while the use case it builds
 * still needs both dependencies.
 */
internal class GetUserMenuTypeUseCaseFactory(
    private val repository: Provider<SessionStateHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetUserMenuTypeUseCase> {

    override fun get() = newUseCase(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<SessionStateHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetUserMenuTypeUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newUseCase(
            repository: SessionStateHolder,
            dispatcherProvider: DispatcherProvider
        ) = GetUserMenuTypeUseCase(repository, dispatcherProvider)
    }
}
