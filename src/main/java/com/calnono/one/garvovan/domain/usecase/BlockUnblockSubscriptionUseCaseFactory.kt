/*
 * Dagger-style factory for BlockUnblockSubscriptionUseCase that holds Providers for the gateway
 * and the dispatcher provider. Each get call asks both Providers for a value and hands them to
 * newInstance, so every get builds a new use case. create only wraps the two Providers in a
 * factory and resolves neither.
 */
package com.calnono.one.garvovan.domain.usecase

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class BlockUnblockSubscriptionUseCaseFactory(
    private val repository: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BlockUnblockSubscriptionUseCase> {

    override fun get() = CREATOR.newInstance(
        repository.get(), dispatcherProvider.get()
    )

    companion object CREATOR {

        @JvmStatic
        fun create(
            repository: Provider<DrareNexGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = BlockUnblockSubscriptionUseCaseFactory(
            repository, dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ) = BlockUnblockSubscriptionUseCase(
            repository, dispatcherProvider
        )
    }
}
