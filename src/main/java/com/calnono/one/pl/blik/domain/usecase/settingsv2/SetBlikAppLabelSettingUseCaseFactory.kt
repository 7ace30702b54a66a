/*
 * Builds SetBlikAppLabelSettingUseCase objects for Dagger. The settings repository and dispatcher
 * stay behind providers until get() resolves them. newInstance then hands both to the use case
 * constructor, repository first.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class SetBlikAppLabelSettingUseCaseFactory(
    private val settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetBlikAppLabelSettingUseCase> {
    companion object {
        @JvmStatic
        fun create(
            settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = SetBlikAppLabelSettingUseCaseFactory(
            settingsRepositoryProvider,
            dispatcherProvider
        )

        /**
         * Skips the providers entirely, which suits callers that already own a repository and
         * dispatcher.
         */
        @JvmStatic
        fun newInstance(
            settingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = SetBlikAppLabelSettingUseCase(settingsRepository, dispatcherProvider)
    }

    /**
     * Each call resolves both providers and builds a fresh use case. Two calls may therefore yield
     * use cases backed by different repositories if the binding is unscoped.
     */
    override fun get(): SetBlikAppLabelSettingUseCase = newInstance(
        settingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
