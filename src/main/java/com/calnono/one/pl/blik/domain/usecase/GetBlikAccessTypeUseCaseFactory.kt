/*
 * Dagger-style factory for GetBlikAccessTypeUseCase, pairing a BlikApiService provider with a
 * DispatcherProvider provider.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBlikAccessTypeUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBlikAccessTypeUseCase> {

    /**
     * Both providers are read at each call, so their scoping decides whether the service and
     * dispatchers are shared, while the use case itself is constructed anew each time.
     */
    override fun get(): GetBlikAccessTypeUseCase {
        return newInstance(
            blikRepository = blikRepository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) : GetBlikAccessTypeUseCaseFactory = GetBlikAccessTypeUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ) : GetBlikAccessTypeUseCase = GetBlikAccessTypeUseCase(blikRepository, dispatcherProvider)
    }
}
