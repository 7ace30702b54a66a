/*
 * Provides ChangeBlikPspAliasLabelUseCase from two dependencies. get() resolves the BlikApiService
 * and DispatcherProvider Providers and delegates to newInstance, which constructs the use case.
 * Unlike some sibling factories, this one is public and takes no customer context provider.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ChangeBlikPspAliasLabelUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ChangeBlikPspAliasLabelUseCase> {
    override fun get(): ChangeBlikPspAliasLabelUseCase = newInstance(
        blikRepository.get(),
        dispatcherProvider.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = ChangeBlikPspAliasLabelUseCaseFactory(
            blikRepository, dispatcherProvider
        )

        // This is the only place the constructor is called, and get() goes through it. A change to
        // the use case's parameters starts here and must then be carried into get(), the fields
        // and create.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
        ) = ChangeBlikPspAliasLabelUseCase(
            blikRepository,
            dispatcherProvider,
        )
    }
}
