/*
 * Dagger factory for GetLanviLixUseCase that takes an UnimplementedProvider provider and a
 * DispatcherProvider provider. Neither provider is read when the factory is built through create;
 * each get call reads both and passes them to newInstance, which constructs a fresh use case, so
 * two get calls never return the same object.
 */
package com.calnono.one.torladex.domain.usecase.lanvilix

import app.di.bindings.UnimplementedProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetLanviLixUseCaseFactory(
    private val repositoryProvider: Provider<UnimplementedProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetLanviLixUseCase> {
    override fun get(): GetLanviLixUseCase {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(repositoryProvider: Provider<UnimplementedProvider>, dispatcherProvider: Provider<DispatcherProvider>): GetLanviLixUseCaseFactory {
            return GetLanviLixUseCaseFactory(repositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(repository: UnimplementedProvider, dispatcherProvider: DispatcherProvider): GetLanviLixUseCase {
            return GetLanviLixUseCase(repository, dispatcherProvider)
        }
    }
}
