/*
 * Builds ChangeBlikNoCodeTransactionDetailsStateUseCase objects for Dagger from a provider of
 * PelmeVoFlowContract and a provider of DispatcherProvider. Constructing the factory resolves
 * nothing. Both dependencies are pulled in get() and passed to newInstance.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class ChangeBlikNoCodeTransactionDetailsStateUseCaseFactory(
    private val settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ChangeBlikNoCodeTransactionDetailsStateUseCase> {
    companion object {
        @JvmStatic
        fun create(
            settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ChangeBlikNoCodeTransactionDetailsStateUseCaseFactory(
            settingsRepositoryProvider,
            dispatcherProvider
        )

        /**
         * newInstance passes its arguments to the constructor in positional order, repository
         * first and dispatcher second. Swapping them would fail to compile because the two types
         * differ.
         */
        @JvmStatic
        fun newInstance(
            settingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = ChangeBlikNoCodeTransactionDetailsStateUseCase(settingsRepository, dispatcherProvider)
    }

    /**
     * Every call to get() produces a new use case, built from whatever the providers yield at that
     * moment.
     */
    override fun get(): ChangeBlikNoCodeTransactionDetailsStateUseCase = newInstance(
        settingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
