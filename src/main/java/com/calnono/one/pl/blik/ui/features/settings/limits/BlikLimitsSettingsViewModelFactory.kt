/*
 * Produces BlikLimitsSettingsViewModel instances as a Dagger Factory over eight Providers: a
 * CurrencyFormatOptions, five use cases, an AnalyticsTracker and a SafeFlowUseCaseDelegate. create
 * only stores the providers, get resolves them on demand, and newInstance performs the actual
 * constructor call. As a result, the view model's parameter list is repeated in several places
 * that must change together.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikChecksParamsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import currency.format.CurrencyFormatOptions
import javax.inject.Provider

/**
 * coreConfig is a Provider of CurrencyFormatOptions despite its name, and its value reaches the
 * view model as the first constructor argument.
 */
class BlikLimitsSettingsViewModelFactory(
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val fetchBlikLimitsUseCase: Provider<FetchBlikLimitsUseCase>,
    private val fetchBlikChecksParamsUseCase: Provider<FetchBlikChecksParamsUseCase>,
    private val changeBlikLimitsUseCase: Provider<ChangeBlikLimitsUseCase>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
    private val getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<BlikLimitsSettingsViewModel> {
    /**
     * Returns a fresh view model per call. All eight providers are resolved again, left to right
     * in argument order, before construction, so a provider that throws stops construction and no
     * later provider is asked.
     */
    override fun get(): BlikLimitsSettingsViewModel =
        newInstance(
            coreConfig.get(),
            fetchBlikLimitsUseCase.get(),
            fetchBlikChecksParamsUseCase.get(),
            changeBlikLimitsUseCase.get(),
            trackerManager.get(),
            fetchCustomerTypeUseCase.get(),
            getIsUserUnder13UseCase.get(),
            safeFlowUseCaseDelegate.get(),
        )

    companion object {
        // Keeps the providers unresolved: nothing is fetched until get runs, so creating the
        // factory builds none of the dependencies.
        @MethodMarker
        @JvmStatic
        fun create(
            coreConfig: Provider<CurrencyFormatOptions>,
            fetchBlikLimitsUseCase: Provider<FetchBlikLimitsUseCase>,
            fetchBlikChecksParamsUseCase: Provider<FetchBlikChecksParamsUseCase>,
            changeBlikLimitsUseCase: Provider<ChangeBlikLimitsUseCase>,
            trackerManager: Provider<AnalyticsTracker>,
            fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
            getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): BlikLimitsSettingsViewModelFactory =
            BlikLimitsSettingsViewModelFactory(
                coreConfig,
                fetchBlikLimitsUseCase,
                fetchBlikChecksParamsUseCase,
                changeBlikLimitsUseCase,
                trackerManager,
                fetchCustomerTypeUseCase,
                getIsUserUnder13UseCase,
                safeFlowUseCaseDelegate
            )

        // The view model receives its dependencies in exactly this order. All eight types are
        // distinct, so a swapped pair is a compile error. A new dependency must be added to the
        // factory constructor, get, create and newInstance alike.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            coreConfig: CurrencyFormatOptions,
            fetchBlikLimitsUseCase: FetchBlikLimitsUseCase,
            fetchBlikChecksParamsUseCase: FetchBlikChecksParamsUseCase,
            changeBlikLimitsUseCase: ChangeBlikLimitsUseCase,
            trackerManager: AnalyticsTracker,
            fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
            getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): BlikLimitsSettingsViewModel =
            BlikLimitsSettingsViewModel(
                coreConfig,
                fetchBlikLimitsUseCase,
                fetchBlikChecksParamsUseCase,
                changeBlikLimitsUseCase,
                trackerManager,
                fetchCustomerTypeUseCase,
                getIsUserUnder13UseCase,
                safeFlowUseCaseDelegate
            )
    }
}
