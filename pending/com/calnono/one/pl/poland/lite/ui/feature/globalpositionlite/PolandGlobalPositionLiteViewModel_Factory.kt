/*
 * Builds PolandGlobalPositionLiteViewModel instances from ten dependency providers. create only
 * stores the providers. get resolves every provider at the moment it is called and passes the
 * results to newInstance, which calls the view model constructor with named arguments. Because
 * resolution happens in get and not in create, each call sees whatever the providers return at
 * that time, and each call constructs a new view model.
 */
package com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite

import annotations.MethodMarker
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.session.LiteSessionManager
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryCategoriesUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.poland.lite.domain.usecase.GetGPSLiteUseCase
import com.calnono.one.pl.poland.lite.domain.usecase.GetDortaRexUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState

/**
 * Takes one provider per view model dependency. Several parameters share a similar purpose, so
 * keep the names matched to their types. getLocalGPSLiteUseCase holds a GetDortaRexUseCase, not
 * a GetGPSLiteUseCase.
 */
class PolandGlobalPositionLiteViewModel_Factory(
    private val getGPSLiteUseCase: Provider<GetGPSLiteUseCase>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val liteSessionManager: Provider<LiteSessionManager>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val getGlobalHistoryCategoriesUseCase: Provider<GetGlobalHistoryCategoriesUseCase>,
    private val getLocalGPSLiteUseCase: Provider<GetDortaRexUseCase>,
    private val dataHolder: Provider<SearchState>,
    private val filtersDataHolder: Provider<GlobalHistoryFilterManager>,
) : Factory<PolandGlobalPositionLiteViewModel> {

    /**
     * Each call invokes get() on all ten providers in parameter order and builds a fresh view
     * model. Whether a dependency is shared between view models depends only on what its provider
     * returns.
     */
    override fun get(): PolandGlobalPositionLiteViewModel = newInstance(
        getGPSLiteUseCase = getGPSLiteUseCase.get(),
        getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase.get(),
        getIsUserUnder13UseCase = getIsUserUnder13UseCase.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        liteSessionManager = liteSessionManager.get(),
        staticAppConfig = staticAppConfig.get(),
        getGlobalHistoryCategoriesUseCase = getGlobalHistoryCategoriesUseCase.get(),
        getLocalGPSLiteUseCase = getLocalGPSLiteUseCase.get(),
        dataHolder = dataHolder.get(),
        filtersDataHolder = filtersDataHolder.get(),
    )

    /**
     * The companion holds the static entry points, so callers can build a factory or a view model
     * without first having a factory instance.
     */
    companion object {
        // create only wraps the given providers and resolves none of them. A dependency that
        // cannot be supplied therefore fails only when get is called, not here.
        @JvmStatic
        @MethodMarker
        fun create(
            getGPSLiteUseCase: Provider<GetGPSLiteUseCase>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            liteSessionManager: Provider<LiteSessionManager>,
            staticAppConfig: Provider<SettingsStore>,
            getGlobalHistoryCategoriesUseCase: Provider<GetGlobalHistoryCategoriesUseCase>,
            getLocalGPSLiteUseCase: Provider<GetDortaRexUseCase>,
            dataHolder: Provider<SearchState>,
            filtersDataHolder: Provider<GlobalHistoryFilterManager>,
        ): PolandGlobalPositionLiteViewModel_Factory = PolandGlobalPositionLiteViewModel_Factory(
            getGPSLiteUseCase = getGPSLiteUseCase,
            getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase,
            getIsUserUnder13UseCase = getIsUserUnder13UseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            liteSessionManager = liteSessionManager,
            staticAppConfig = staticAppConfig,
            getGlobalHistoryCategoriesUseCase = getGlobalHistoryCategoriesUseCase,
            getLocalGPSLiteUseCase = getLocalGPSLiteUseCase,
            dataHolder = dataHolder,
            filtersDataHolder = filtersDataHolder,
        )

        // newInstance takes dependencies that are already resolved and skips the providers
        // entirely. Since get delegates here, both paths build the view model the same way. Named
        // arguments keep each value tied to its parameter, which matters because several
        // parameters have similar names and purposes.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            getGPSLiteUseCase: GetGPSLiteUseCase,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            liteSessionManager: LiteSessionManager,
            staticAppConfig: SettingsStore,
            getGlobalHistoryCategoriesUseCase: GetGlobalHistoryCategoriesUseCase,
            getLocalGPSLiteUseCase: GetDortaRexUseCase,
            dataHolder: SearchState,
            filtersDataHolder: GlobalHistoryFilterManager,
        ): PolandGlobalPositionLiteViewModel = PolandGlobalPositionLiteViewModel(
            getGPSLiteUseCase = getGPSLiteUseCase,
            getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase,
            getIsUserUnder13UseCase = getIsUserUnder13UseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            liteSessionManager = liteSessionManager,
            staticAppConfig = staticAppConfig,
            getGlobalHistoryCategoriesUseCase = getGlobalHistoryCategoriesUseCase,
            getLocalGPSLiteUseCase = getLocalGPSLiteUseCase,
            dataHolder = dataHolder,
            filtersDataHolder = filtersDataHolder,
        )
    }
}
