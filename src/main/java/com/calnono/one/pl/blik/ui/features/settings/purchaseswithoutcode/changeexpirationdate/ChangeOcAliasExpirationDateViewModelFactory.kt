/*
 * Builds ChangeOcAliasExpirationDateViewModel instances for Dagger from four providers: the
 * request mapper, the register use case, the global error mapper and the analytics tracker. The
 * create function only wraps the providers and resolves none of them. Each get() call then
 * resolves all four providers and passes the results to newInstance in constructor order, so every
 * call returns a new view model.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import app.blik.aliasexpiration.AliasRequestMapper
import analytics2.AnalyticsTracker
import javax.inject.Provider

class ChangeOcAliasExpirationDateViewModelFactory(
    private val ocAliasModelToChangeExpirationDateRequestBodyMapper: Provider<AliasRequestMapper>,
    private val registerOcAliasUseCase: Provider<RegisterOcAliasUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<ChangeOcAliasExpirationDateViewModel> {

    /**
     * Providers are resolved on every call rather than at construction, and the argument order
     * must match newInstance's parameter order.
     */
    override fun get() = newInstance(
        ocAliasModelToChangeExpirationDateRequestBodyMapper.get(),
        registerOcAliasUseCase.get(),
        globalErrorMapper.get(),
        trackerManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            ocAliasModelToChangeExpirationDateRequestBodyMapper: Provider<AliasRequestMapper>,
            registerOcAliasUseCase: Provider<RegisterOcAliasUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            trackerManager: Provider<AnalyticsTracker>
        ): ChangeOcAliasExpirationDateViewModelFactory = ChangeOcAliasExpirationDateViewModelFactory(
            ocAliasModelToChangeExpirationDateRequestBodyMapper,
            registerOcAliasUseCase,
            globalErrorMapper,
            trackerManager
        )

        // Takes dependencies that are already resolved and calls the view model constructor
        // directly, so its parameter order must match that constructor's.
        @JvmStatic
        fun newInstance(
            ocAliasModelToChangeExpirationDateRequestBodyMapper: AliasRequestMapper,
            registerOcAliasUseCase: RegisterOcAliasUseCase,
            globalErrorMapper: GlobalErrorMapper,
            trackerManager: AnalyticsTracker
        ): ChangeOcAliasExpirationDateViewModel = ChangeOcAliasExpirationDateViewModel(
            ocAliasModelToChangeExpirationDateRequestBodyMapper,
            registerOcAliasUseCase,
            globalErrorMapper,
            trackerManager
        )
    }
}
