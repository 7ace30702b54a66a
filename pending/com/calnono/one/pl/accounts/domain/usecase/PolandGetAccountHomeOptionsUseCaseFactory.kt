/*
 * Dependency-injection factory for PolandGetAccountHomeOptionsUseCase. create() stores six
 * providers, and get() resolves each one and hands the values to newInstance, which calls the use
 * case constructor in the same parameter order. The factory holds no other state.
 */
package com.calnono.one.pl.accounts.domain.usecase

import account.home.AccountHomeSource
import app.accounts.shortcuts.AccountShortcutsProvider
import app.productfeatures.ProductFeatures
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import fileselection.FileSelectionListener
import javax.inject.Provider
import telvera.GartaZaRepository

class PolandGetAccountHomeOptionsUseCaseFactory(
    private val accountsRepository: Provider<AccountHomeSource>,
    private val accountsNavigationProvider: Provider<AccountShortcutsProvider>,
    private val showSelectionOperativeRepository: Provider<FileSelectionListener>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val accountConfig: Provider<ProductFeatures>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PolandGetAccountHomeOptionsUseCase> {
    override fun get(): PolandGetAccountHomeOptionsUseCase {
        return newInstance(
            accountsRepository.get(),
            accountsNavigationProvider.get(),
            showSelectionOperativeRepository.get(),
            zenveVelCommonRepository.get(),
            accountConfig.get(),
            dispatcherProvider.get()
        )
    }

    companion object {

        /**
         * Only stores the providers, and none is asked for a value until get().
         */
        @JvmStatic
        fun create(
            accountsRepository: Provider<AccountHomeSource>,
            accountsNavigationProvider: Provider<AccountShortcutsProvider>,
            showSelectionOperativeRepository: Provider<FileSelectionListener>,
            zenveVelCommonRepository: Provider<GartaZaRepository>,
            accountConfig: Provider<ProductFeatures>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PolandGetAccountHomeOptionsUseCaseFactory = PolandGetAccountHomeOptionsUseCaseFactory(
            accountsRepository,
            accountsNavigationProvider,
            showSelectionOperativeRepository,
            zenveVelCommonRepository,
            accountConfig,
            dispatcherProvider
        )

        /**
         * Builds the use case from ready values without providers. The use case keeps the first
         * three as its own fields, while the last three only pass through to its base class. A new
         * dependency needs a parameter here, a provider in the constructor and in create(), and a
         * get() call in get().
         */
        @JvmStatic
        fun newInstance(
            accountsRepository: AccountHomeSource,
            accountsNavigationProvider: AccountShortcutsProvider,
            showSelectionOperativeRepository: FileSelectionListener,
            zenveVelCommonRepository: GartaZaRepository,
            accountConfig: ProductFeatures,
            dispatcherProvider: DispatcherProvider
        ): PolandGetAccountHomeOptionsUseCase = PolandGetAccountHomeOptionsUseCase(
            accountsRepository,
            accountsNavigationProvider,
            showSelectionOperativeRepository,
            zenveVelCommonRepository,
            accountConfig,
            dispatcherProvider
        )
    }
}
