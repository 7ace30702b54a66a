/*
 * Dagger factory that turns providers of the API service and dispatcher source into
 * FetchArchivedBlikChecksUseCase instances, via createFactory once and then get per request.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchArchivedBlikChecksUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchArchivedBlikChecksUseCase> {
    override fun get() = newUseCase(blikRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun createFactory(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = FetchArchivedBlikChecksUseCaseFactory(blikRepository, dispatcherProvider)

        // Builds the use case directly from concrete dependencies, without providers; get routes
        // through here, so both paths construct it the same way.
        @JvmStatic
        fun newUseCase(blikRepository: BlikApiService, dispatcherProvider: DispatcherProvider) =
            FetchArchivedBlikChecksUseCase(blikRepository, dispatcherProvider)
    }
}
