/*
 * Factory for GetSixMonthsUseCase with the same shape as the block/unblock factory. get takes the
 * gateway and the dispatcher provider from their Providers and builds a new use case through
 * newInstance.
 */
package com.calnono.one.garvovan.domain.usecase.bill6months

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetSixMonthsUseCaseFactory(
    private val repository: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSixMonthsUseCase> {

    override fun get() = CREATOR.newInstance(
        repository.get(), dispatcherProvider.get()
    )

    companion object CREATOR {

        // create stores the Providers unresolved, so nothing is fetched from them until get is
        // called.
        @JvmStatic
        fun create(
            repository: Provider<DrareNexGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetSixMonthsUseCaseFactory(
            repository, dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ) = GetSixMonthsUseCase(
            repository, dispatcherProvider
        )
    }
}
