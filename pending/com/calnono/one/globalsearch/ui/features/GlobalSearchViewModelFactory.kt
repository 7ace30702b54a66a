/*
 * Builds GlobalSearchViewModel instances from eight providers, one per constructor argument. The
 * constructor and create only store the providers without resolving them. get() resolves all eight
 * and passes the results to newInstance, which calls the view-model constructor. Nothing is
 * cached, so each get() returns a new view model. newInstance also lets callers that already hold
 * the resolved objects skip the providers.
 */
package com.calnono.one.globalsearch.ui.features

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.global_search.GetGlobalSearchContextualisedSearchUseCase
import analytics2.AnalyticsTracker
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so this can stand wherever a
 * Provider of the view model is expected.
 */
class GlobalSearchViewModelFactory(
    private val useCaseProvider: Provider<UseCaseFactory>,
    private val getIsAmlRequirementUseCase: Provider<GetIsAmlRequirementUseCase>,
    private val getGlobalSearchContextualisedSearchUseCase: Provider<GetGlobalSearchContextualisedSearchUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>
) : Factory<GlobalSearchViewModel> {

    companion object {

        /**
         * Forwards the providers to the constructor in the same order; no provider's get() runs
         * here.
         */
        @JvmStatic
        fun create(
            useCaseProvider: Provider<UseCaseFactory>,
            getIsAmlRequirementUseCase: Provider<GetIsAmlRequirementUseCase>,
            getGlobalSearchContextualisedSearchUseCase: Provider<GetGlobalSearchContextualisedSearchUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            dispatcherProvider: Provider<DispatcherProvider>,
            staticAppConfig: Provider<SettingsStore>,
            trackerManager: Provider<AnalyticsTracker>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>
        ): GlobalSearchViewModelFactory = GlobalSearchViewModelFactory(
            useCaseProvider,
            getIsAmlRequirementUseCase,
            getGlobalSearchContextualisedSearchUseCase,
            safeFlowUseCaseDelegate,
            dispatcherProvider,
            staticAppConfig,
            trackerManager,
            getGlobalUserPrefsFlowUseCase
        )

        /**
         * Arguments reach the view-model constructor by position, so this list must follow that
         * constructor's parameter order.
         */
        @JvmStatic
        fun newInstance(
            useCaseProvider: UseCaseFactory,
            getIsAmlRequirementUseCase: GetIsAmlRequirementUseCase,
            getGlobalSearchContextualisedSearchUseCase: GetGlobalSearchContextualisedSearchUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            dispatcherProvider: DispatcherProvider,
            staticAppConfig: SettingsStore,
            trackerManager: AnalyticsTracker,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase
        ) = GlobalSearchViewModel(
            useCaseProvider,
            getIsAmlRequirementUseCase,
            getGlobalSearchContextualisedSearchUseCase,
            safeFlowUseCaseDelegate,
            dispatcherProvider,
            staticAppConfig,
            trackerManager,
            getGlobalUserPrefsFlowUseCase
        )
    }

    /**
     * Resolves every provider on each call. Whether a provider hands back a shared or new object
     * depends on its binding, but the view model itself is always newly built. Named arguments
     * leave the order of this list free.
     */
    override fun get(): GlobalSearchViewModel {
        return newInstance(
            useCaseProvider = useCaseProvider.get(),
            getIsAmlRequirementUseCase = getIsAmlRequirementUseCase.get(),
            getGlobalSearchContextualisedSearchUseCase = getGlobalSearchContextualisedSearchUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            dispatcherProvider = dispatcherProvider.get(),
            staticAppConfig = staticAppConfig.get(),
            trackerManager = trackerManager.get(),
            getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase.get()
        )
    }
}
