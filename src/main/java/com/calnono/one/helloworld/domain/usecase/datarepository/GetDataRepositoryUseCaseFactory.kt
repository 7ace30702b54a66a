/*
 * Dagger factory for GetDataRepositoryUseCase. It stores providers for CacheStorage and
 * DispatcherProvider. get() resolves them and delegates to newInstance, which runs the
 * constructor. create() only wraps the two providers. The factory is internal, matching the use
 * case's visibility.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation4.CacheStorage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

internal class GetDataRepositoryUseCaseFactory(private val helloWorldDataRepository: Provider<CacheStorage>, private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetDataRepositoryUseCase> {
    override fun get(): GetDataRepositoryUseCase {
        // Resolves both providers anew on each call and returns a separate use case each time,
        // with no caching in the factory.
        return newInstance(helloWorldDataRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(helloWorldDataRepository: Provider<CacheStorage>, dispatcherProvider: Provider<DispatcherProvider>): GetDataRepositoryUseCaseFactory {
            return GetDataRepositoryUseCaseFactory(helloWorldDataRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(helloWorldDataRepository: CacheStorage, dispatcherProvider: DispatcherProvider): GetDataRepositoryUseCase {
            return GetDataRepositoryUseCase(helloWorldDataRepository, dispatcherProvider)
        }
    }
}
