/*
 * Builds PolandTellaNexSharedViewModel from fourteen dependencies and implements the
 * dagger.internal.Factory contract. The constructor and create only store Provider handles, so no
 * dependency is resolved until get is called. get then takes one value from each provider and
 * hands them to newInstance, which passes them to the view model constructor by position.
 * newInstance can also be called directly with values already in hand, skipping the providers.
 */
package com.calnono.one.pl.tellanex.ui.viewmodel

import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.GetTellaNexAppConfigModelUseCase
import com.calnono.one.domain.usecase.GetTellaNexDataUseCase
import com.calnono.one.domain.usecase.GetTellaNexFooterUseCase
import com.calnono.one.domain.usecase.GetTellaNexHeaderUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.tellanex.ui.feature.menu.TellaNexLogoutPosition
import tellanex.sidebar.SidebarSectionMapper
import permission.PermissionChecker
import analytics2.AnalyticsTracker
import app.navigation.backstack.BackstackResolver
import globalposition.alerts.GlobalPositionAlertManager
import screen.tracking.ScreenTracker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Turns off these inspections for the whole class, including "unused", so create and newInstance
 * raise no warnings when nothing in the project calls them.
 */
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName",
    "unused",
    "WildcardImport"
)
class PolandTellaNexSharedViewModelFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val permissionsManager: Provider<PermissionChecker>,
    private val getTellaNexHeaderDataUseCase: Provider<GetTellaNexHeaderUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val menuMapper: Provider<SidebarSectionMapper>,
    private val tellaNexLogoutPosition: Provider<TellaNexLogoutPosition>,
    private val trackerManager: Provider<AnalyticsTracker>,
    private val getTellaNexDataUseCase: Provider<GetTellaNexDataUseCase>,
    private val getTellaNexAppConfigModelUseCase: Provider<GetTellaNexAppConfigModelUseCase>,
    private val getTellaNexFooterUseCase: Provider<GetTellaNexFooterUseCase>,
    private val navigationResolver: Provider<Set<@JvmSuppressWildcards BackstackResolver>>,
    private val globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>,
    private val coreEventBus: Provider<CoreEventBus>,
) : Factory<PolandTellaNexSharedViewModel> {
    /**
     * Calls get on all fourteen providers from left to right in argument order, then builds a new
     * view model through newInstance, so two calls give two distinct view model objects. Whether
     * the dependencies inside them are shared depends on how each provider is bound. If any
     * provider throws, construction stops before the view model exists.
     */
    override fun `get`(): PolandTellaNexSharedViewModel =
            newInstance(
            stringLoader.get(),
            permissionsManager.get(),
            getTellaNexHeaderDataUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            menuMapper.get(),
            tellaNexLogoutPosition.get(),
            trackerManager.get(),
            getTellaNexDataUseCase.get(), getTellaNexAppConfigModelUseCase.get(), getTellaNexFooterUseCase.get(), navigationResolver.get(), globalUserPrefsRepository.get(), lanlaVioTrackingApi.get(), coreEventBus.get()
            )

    companion object {
        // JvmStatic exposes create as a static method on the factory class, so Java callers need
        // no Companion reference.
        @JvmStatic
        fun create(stringLoader: Provider<LocalizedStrings>,
          permissionsManager: Provider<PermissionChecker>,
          getTellaNexHeaderDataUseCase: Provider<GetTellaNexHeaderUseCase>,
          safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
          menuMapper: Provider<SidebarSectionMapper>,
          tellaNexLogoutPosition: Provider<TellaNexLogoutPosition>,
          trackerManager: Provider<AnalyticsTracker>,
          getTellaNexDataUseCase: Provider<GetTellaNexDataUseCase>,
          getTellaNexAppConfigModelUseCase: Provider<GetTellaNexAppConfigModelUseCase>,
          getTellaNexFooterUseCase: Provider<GetTellaNexFooterUseCase>,
          navigationResolver: Provider<Set<@JvmSuppressWildcards BackstackResolver>>,
          globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
          lanlaVioTrackingApi: Provider<ScreenTracker>,
          coreEventBus: Provider<CoreEventBus>):
          PolandTellaNexSharedViewModelFactory =
          PolandTellaNexSharedViewModelFactory(stringLoader,
          permissionsManager,
          getTellaNexHeaderDataUseCase,
          safeFlowUseCaseDelegate,
          menuMapper,
          tellaNexLogoutPosition,
          trackerManager, getTellaNexDataUseCase, getTellaNexAppConfigModelUseCase, getTellaNexFooterUseCase, navigationResolver, globalUserPrefsRepository, lanlaVioTrackingApi, coreEventBus
          )

        // Forwards its arguments to the view model constructor unchanged and without checks, so
        // the caller must supply every dependency itself.
        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings, permissionsManager: PermissionChecker,
            getTellaNexHeaderDataUseCase: GetTellaNexHeaderUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            menuMapper: SidebarSectionMapper,
            tellaNexLogoutPosition: TellaNexLogoutPosition, trackerManager: AnalyticsTracker,
            getTellaNexDataUseCase: GetTellaNexDataUseCase,
            getTellaNexAppConfigModelUseCase: GetTellaNexAppConfigModelUseCase,
            getTellaNexFooterUseCase: GetTellaNexFooterUseCase,
            navigationResolver: Set<@JvmSuppressWildcards BackstackResolver>,
            globalUserPrefsRepository: GlobalPositionAlertManager, lanlaVioTrackingApi:
            ScreenTracker, coreEventBus: CoreEventBus): PolandTellaNexSharedViewModel =
            PolandTellaNexSharedViewModel(stringLoader, permissionsManager,
            getTellaNexHeaderDataUseCase, safeFlowUseCaseDelegate, menuMapper,
            tellaNexLogoutPosition, trackerManager, getTellaNexDataUseCase,
            getTellaNexAppConfigModelUseCase, getTellaNexFooterUseCase, navigationResolver,
            globalUserPrefsRepository, lanlaVioTrackingApi, coreEventBus)
    }
}
