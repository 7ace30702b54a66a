/*
 * Hands dependencies to a VelvoNiaFragment by writing them straight into its fields. The companion
 * holds 18 setters, and each one writes a different field, so they can be called in any order and
 * none relies on another. None of them reads the fragment or keeps state of its own; the fragment
 * instance passed in is the only thing changed. A caller has to run every setter it needs before
 * the fragment uses that field.
 */
package com.calnono.one.funds.ui.feature.home

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.funds.tracking.FundsScreenTracker
import app.resources5.LocalizedStrings
import app.store.Store as SharedDataInterface
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.product.DiscreetModeController
import fund.presentation.CategoryNavigationOptions
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import funds.navigation.FundsNavigator
import injection.InstanceInjector as Injector
import injection.config.ProductFlags
import share.ShareableManager

/**
 * Field injector for VelvoNiaFragment. Each static method assigns one dependency to one fragment
 * field and replaces any value set earlier.
 */
class VelvoNiaFragmentInjector : Injector<VelvoNiaFragment> {

    /**
     * With JvmStatic, each method is also compiled as a static method on VelvoNiaFragmentInjector,
     * so Java callers can use VelvoNiaFragmentInjector.injectX(fragment, dependency) without an
     * instance.
     */
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: VelvoNiaFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectFundsNavigationAction(instance: VelvoNiaFragment, fundsNavigationAction: VelvoNiaNavigationHandler) {
            // The parameter type VelvoNiaNavigationHandler must be assignable to the fragment's
            // fundsNavigationAction field, or this line stops compiling.
            instance.fundsNavigationAction = fundsNavigationAction
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: VelvoNiaFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The target is newTrackerManager, not a field named trackerManager, so search for the
            // field name when tracing where the fragment gets this value.
            instance.newTrackerManager = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectVelvoNiaTracker(instance: VelvoNiaFragment, velvoNiaTracker: FundsScreenTracker) {
            instance.velvoNiaTracker = velvoNiaTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: VelvoNiaFragment, stringLoader: LocalizedStrings) {
            // Like the tracker setter, this writes newStringLoader, whose name differs from both
            // the method and the parameter.
            instance.newStringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: VelvoNiaFragment,
            globalNavigator: NavigationCommands
        ) {
            // There are two navigators: NavigationCommands goes to globalNavigator here, and
            // FundsNavigator goes to internalNavigator below.
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: VelvoNiaFragment,
            internalNavigator: FundsNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: VelvoNiaFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectFundDecorator(instance: VelvoNiaFragment, fundDecorator: FundPresenter) {
            instance.fundDecorator = fundDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: VelvoNiaFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectFundsConfig(instance: VelvoNiaFragment, fundsConfig: ProductFlags) {
            // The ProductFlags value is kept as fundsConfig, so reads of fundsConfig in the
            // fragment get these flags.
            instance.fundsConfig = fundsConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectDetailsOptionDecorator(instance: VelvoNiaFragment, detailsOptionDecorator: ShareNavigationOptions) {
            // ShareNavigationOptions is stored under the name detailsOptionDecorator.
            instance.detailsOptionDecorator = detailsOptionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: VelvoNiaFragment, sharedDataInterface: SharedDataInterface) {
            // SharedDataInterface is the import alias for app.store.Store, and the value lands in
            // the field called store.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: VelvoNiaFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: VelvoNiaFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectProductHomeDiscreetModeFragmentDelegate(
            instance: VelvoNiaFragment,
            productHomeDiscreetModeFragmentDelegate: DiscreetModeController
        ) {
            // The long parameter name maps to the shorter field discreetModeFragmentDelegate,
            // which holds a DiscreetModeController.
            instance.discreetModeFragmentDelegate = productHomeDiscreetModeFragmentDelegate
        }

        @JvmStatic
        @MethodMarker
        fun injectHomeOptionDecorator(instance: VelvoNiaFragment, homeOptionDecorator: CategoryNavigationOptions) {
            // The method and parameter say homeOptionDecorator, but the CategoryNavigationOptions
            // goes into categoryOptionDecorator.
            instance.categoryOptionDecorator = homeOptionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(instance: VelvoNiaFragment, shareableManager: ShareableManager) {
            // Like the other setters, this one does no null or duplicate check; a second call
            // simply replaces the earlier ShareableManager.
            instance.shareableManager = shareableManager
        }
    }
}
