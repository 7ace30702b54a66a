/*
 * Builds CyveRenSettingsViewModel instances on demand, following the dagger.internal.Factory
 * contract. create wraps two use-case providers into a factory. Every get() call resolves both
 * providers and passes the results to newViewModel, which maps them onto the view model's
 * constructor parameter names.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.pl.blik.domain.usecase.CheckBlikPhoneNumberStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.UnregisterPspAliasUseCase

/**
 * Holds providers rather than use cases, so resolution is deferred until get() runs.
 */
class CyveRenSettingsViewModelFactory(
    private val checkBlikPhoneNumberStatusUseCaseProvider: Provider<CheckBlikPhoneNumberStatusUseCase>,
    private val unregisterPspAliasUseCaseProvider: Provider<UnregisterPspAliasUseCase>
) : Factory<CyveRenSettingsViewModel> {
    companion object {
        @JvmStatic
        fun create(
            checkBlikPhoneNumberStatusUseCaseProvider: Provider<CheckBlikPhoneNumberStatusUseCase>,
            unregisterPspAliasUseCaseProvider: Provider<UnregisterPspAliasUseCase>
        ): CyveRenSettingsViewModelFactory =
            CyveRenSettingsViewModelFactory(
                checkBlikPhoneNumberStatusUseCaseProvider = checkBlikPhoneNumberStatusUseCaseProvider,
                unregisterPspAliasUseCaseProvider = unregisterPspAliasUseCaseProvider
            )

        /**
         * Lets callers build the view model straight from use-case instances, bypassing the
         * providers.
         */
        @JvmStatic
        fun newViewModel(
            checkBlikPhoneNumberStatusUseCase: CheckBlikPhoneNumberStatusUseCase,
            unregisterPspAliasUseCase: UnregisterPspAliasUseCase
        ): CyveRenSettingsViewModel =
            CyveRenSettingsViewModel(
                checkStatusUseCase = checkBlikPhoneNumberStatusUseCase,
                unregisterAliasUseCase = unregisterPspAliasUseCase
            )

    }

    /**
     * Constructs a new view model on each call. Whether the use cases are shared or fresh depends
     * on what the providers return.
     */
    override fun get() = newViewModel(
        checkBlikPhoneNumberStatusUseCase = checkBlikPhoneNumberStatusUseCaseProvider.get(),
        unregisterPspAliasUseCase = unregisterPspAliasUseCaseProvider.get()
    )
}
