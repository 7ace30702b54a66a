/*
 * Dagger factory for GetSampleUseCase. Its only dependency is a DispatcherProvider, which get()
 * reads and passes to newInstance, and newInstance calls the constructor directly.
 */
package com.calnono.one.helloworld.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetSampleUseCaseFactory(private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetSampleUseCase> {
    override fun get(): GetSampleUseCase {
        // Builds a fresh use case on every call and caches nothing.
        return newInstance(dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dispatcherProvider: Provider<DispatcherProvider>): GetSampleUseCaseFactory {
            return GetSampleUseCaseFactory(dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(dispatcherProvider: DispatcherProvider): GetSampleUseCase {
            return GetSampleUseCase(dispatcherProvider)
        }
    }
}
