/*
 * Builds PolandWelmeNoViewModel instances from eleven injected Providers in the Dagger Factory
 * style. Each get() call resolves every Provider once and passes the instances to newViewModel,
 * which forwards them unchanged to the view model constructor. The companion's create only stores
 * the Providers in a new factory and resolves none of them, so no dependency is obtained until
 * get() runs. The factory itself holds no state beyond those Providers.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor

import dagger.internal.Factory
import javax.inject.Provider
import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.welmeno.tracker.WelmeNoTracker
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.usecase.GetEnabledNotificationPermissionUseCase
import com.calnono.one.pl.customer.domain.usecase.GetIsProxyUserUseCase
import com.calnono.one.pl.personalarea.domain.security.usecase.CheckGdprUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import permission.PermissionChecker
import renrato.SecurityTracker

/**
 * Each constructor parameter is a Provider rather than an instance, so resolution is deferred to
 * every get() call instead of happening once at construction.
 */
class PolandWelmeNoViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val permissionsManager: Provider<PermissionChecker>,
    private val checkGdprUseCase: Provider<CheckGdprUseCase>,
    private val getEnabledNotificationPermissionUseCase: Provider<GetEnabledNotificationPermissionUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val personalAreaWelmeNoTracker: Provider<SecurityTracker>,
    private val getIsProxyUserUseCase: Provider<GetIsProxyUserUseCase>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val polandWelmeNoHomeTracker: Provider<WelmeNoTracker>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<PolandWelmeNoViewModel> {
    /**
     * Returns a new PolandWelmeNoViewModel on every call because newViewModel always invokes the
     * constructor. Whether the dependencies are shared between calls depends only on what each
     * Provider returns.
     */
    override fun get(): PolandWelmeNoViewModel {
        // Arguments are positional and must follow the PolandWelmeNoViewModel constructor
        // order. Keep this list, create and newViewModel in the same order when adding or removing
        // a dependency.
        return newViewModel(
            safeFlowUseCaseDelegate.get(),
            permissionsManager.get(),
            checkGdprUseCase.get(),
            getEnabledNotificationPermissionUseCase.get(),
            sharedDataInterface.get(),
            personalAreaWelmeNoTracker.get(),
            getIsProxyUserUseCase.get(),
            stringLoader.get(),
            polandWelmeNoHomeTracker.get(),
            getGlobalUserPrefsFlowUseCase.get(),
            trackerManager.get(),
        )
    }
    companion object {
        /**
         * JvmStatic lets Java callers write PolandWelmeNoViewModelFactory.create(...) without
         * going through Companion. The Providers are passed through in the same order as the
         * primary constructor.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            permissionsManager: Provider<PermissionChecker>,
            checkGdprUseCase: Provider<CheckGdprUseCase>,
            getEnabledNotificationPermissionUseCase: Provider<GetEnabledNotificationPermissionUseCase>,
            sharedDataInterface: Provider<Store>,
            personalAreaWelmeNoTracker: Provider<SecurityTracker>,
            getIsProxyUserUseCase: Provider<GetIsProxyUserUseCase>,
            stringLoader: Provider<LocalizedStrings>,
            polandWelmeNoHomeTracker: Provider<WelmeNoTracker>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            trackerManager: Provider<AnalyticsTracker>,
        ): PolandWelmeNoViewModelFactory {
            // The arguments are positional, and several neighbouring parameters have different
            // types, so a swap in order fails to compile rather than silently miswiring.
            return PolandWelmeNoViewModelFactory(
                safeFlowUseCaseDelegate,
                permissionsManager,
                checkGdprUseCase,
                getEnabledNotificationPermissionUseCase,
                sharedDataInterface,
                personalAreaWelmeNoTracker,
                getIsProxyUserUseCase,
                stringLoader,
                polandWelmeNoHomeTracker,
                getGlobalUserPrefsFlowUseCase,
                trackerManager,
            )
        }


        /**
         * This is the single place that calls the PolandWelmeNoViewModel constructor, which lets
         * get() and any other caller share it. It takes resolved instances, not Providers.
         */
        @MethodMarker
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            permissionsManager: PermissionChecker,
            checkGdprUseCase: CheckGdprUseCase,
            getEnabledNotificationPermissionUseCase: GetEnabledNotificationPermissionUseCase,
            sharedDataInterface: Store,
            personalAreaWelmeNoTracker: SecurityTracker,
            getIsProxyUserUseCase: GetIsProxyUserUseCase,
            stringLoader: LocalizedStrings,
            polandWelmeNoHomeTracker: WelmeNoTracker,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            trackerManager: AnalyticsTracker,
        ): PolandWelmeNoViewModel {
            return PolandWelmeNoViewModel(
                safeFlowUseCaseDelegate,
                permissionsManager,
                checkGdprUseCase,
                getEnabledNotificationPermissionUseCase,
                sharedDataInterface,
                personalAreaWelmeNoTracker,
                getIsProxyUserUseCase,
                stringLoader,
                polandWelmeNoHomeTracker,
                getGlobalUserPrefsFlowUseCase,
                trackerManager,
            )
        }
    }
}
