/*
 * Dagger factory for ClearDataRepositoryUseCase. It holds providers for the CacheStorage and the
 * DispatcherProvider. get() resolves both and hands them to newInstance, which calls the
 * constructor. create() only wraps the providers, and it is internal like the use case it builds.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation4.CacheStorage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

internal class ClearDataRepositoryUseCaseFactory(private val helloWorldDataRepository: Provider<CacheStorage>, private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<ClearDataRepositoryUseCase> {
    override fun get(): ClearDataRepositoryUseCase {
        // The providers are read on every call, so each get() builds a new use case around
        // whatever storage and dispatcher provider the providers return at that time.
        return newInstance(helloWorldDataRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(helloWorldDataRepository: Provider<CacheStorage>, dispatcherProvider: Provider<DispatcherProvider>): ClearDataRepositoryUseCaseFactory {
            return ClearDataRepositoryUseCaseFactory(helloWorldDataRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(helloWorldDataRepository: CacheStorage, dispatcherProvider: DispatcherProvider): ClearDataRepositoryUseCase {
            return ClearDataRepositoryUseCase(helloWorldDataRepository, dispatcherProvider)
        }
    }
}
