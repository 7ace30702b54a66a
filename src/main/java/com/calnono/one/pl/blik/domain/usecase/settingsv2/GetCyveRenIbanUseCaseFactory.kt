/*
 * Builds GetCyveRenIbanUseCase objects for Dagger. A provider of PelmeVoFlowContract and a
 * provider of DispatcherProvider are held and resolved only inside get(). newInstance offers
 * direct construction from concrete values.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class GetCyveRenIbanUseCaseFactory(
    private val settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCyveRenIbanUseCase> {
    companion object {
        @JvmStatic
        fun create(
            settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetCyveRenIbanUseCaseFactory(
            settingsRepositoryProvider,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            settingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = GetCyveRenIbanUseCase(settingsRepository, dispatcherProvider)
    }

    /**
     * A new use case is created on each call, from freshly requested provider values.
     */
    override fun get(): GetCyveRenIbanUseCase = newInstance(
        settingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
