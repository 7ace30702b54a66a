/*
 * Fills the ten dependencies of a RemoveStandingOrderSummaryFragment by assigning each one to a
 * field on the fragment. Every companion method forwards its argument unchanged to the single
 * RemoveStandingOrderSummaryFragmentInjections instance, whose method of the same name performs
 * the write. No call depends on another, so the order is free and a repeated call simply replaces
 * the earlier value. Nothing here checks that all of them ran before the fragment uses its fields.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary

import annotations.MethodMarker
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import share.ShareableManager
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import permission.PermissionRequester
import progressbar.holder.CustomProgressBarHolder

class RemoveStandingOrderSummaryFragmentMembersInjector : Marker2<RemoveStandingOrderSummaryFragment> {
    companion object {
        /**
         * One shared instance, built with the companion, that every forwarding method below
         * delegates to; it holds no state.
         */
        val injections = RemoveStandingOrderSummaryFragmentInjections()

        /**
         * The IntentNavigator arrives under the parameter name dialogController and is written to
         * the fragment's dialogController field.
         */
        @MethodMarker
        fun injectIntentManager(instance: RemoveStandingOrderSummaryFragment, dialogController: IntentNavigator) =
            injections.injectIntentManager(instance, dialogController)

        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: RemoveStandingOrderSummaryFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) = injections.injectLoadingFragmentManager(instance, loadingFragmentManager)

        @MethodMarker
        fun injectPermissionsManager(
            instance: RemoveStandingOrderSummaryFragment,
            permissionsManager: PermissionRequester,
        ) = injections.injectPermissionsManager(instance, permissionsManager)

        @MethodMarker
        fun injectShareableManager(instance: RemoveStandingOrderSummaryFragment, shareableManager: ShareableManager) =
            injections.injectShareableManager(instance, shareableManager)

        /**
         * A CustomProgressBarHolder is what the fragment keeps as stepBarManager.
         */
        @MethodMarker
        fun injectStepBarManager(instance: RemoveStandingOrderSummaryFragment, stepBarManager: CustomProgressBarHolder) =
            injections.injectStepBarManager(instance, stepBarManager)

        @MethodMarker
        fun injectStringLoader(instance: RemoveStandingOrderSummaryFragment, stringLoader: LocalizedStrings) =
            injections.injectStringLoader(instance, stringLoader)

        @MethodMarker
        fun injectTimeManager(instance: RemoveStandingOrderSummaryFragment, timeManager: TimeManager) =
            injections.injectTimeManager(instance, timeManager)

        @MethodMarker
        fun injectToolbarManager(instance: RemoveStandingOrderSummaryFragment, toolbarManager: GenericToolbarManager) =
            injections.injectToolbarManager(instance, toolbarManager)

        @MethodMarker
        fun injectTrackerManager(instance: RemoveStandingOrderSummaryFragment, trackerManager: AnalyticsTracker) =
            injections.injectTrackerManager(instance, trackerManager)

        @MethodMarker
        fun injectViewModelFactory(instance: RemoveStandingOrderSummaryFragment, viewModelFactory: ViewModelFactory) =
            injections.injectViewModelFactory(instance, viewModelFactory)
    }

    /**
     * Each method here assigns one field. All parameters except the LocalizedStrings one are
     * nullable, so a null argument clears the matching field instead of being rejected.
     */
    class RemoveStandingOrderSummaryFragmentInjections {
        @MethodMarker
        fun injectIntentManager(instance: RemoveStandingOrderSummaryFragment, intentManager: IntentNavigator?) {
            // Only the parameter is called intentManager here; the field set is dialogController,
            // matching the companion's naming.
            instance.dialogController = intentManager
        }

        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: RemoveStandingOrderSummaryFragment,
            loadingFragmentManager: LoadingFragmentManager?,
        ) {
            // The same LoadingFragmentManager type is injected into the share summary dialog
            // fragment through an equivalent method.
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        fun injectPermissionsManager(
            instance: RemoveStandingOrderSummaryFragment,
            permissionsManager: PermissionRequester?,
        ) {
            // A PermissionRequester is stored as permissionsManager.
            instance.permissionsManager = permissionsManager
        }

        @MethodMarker
        fun injectShareableManager(instance: RemoveStandingOrderSummaryFragment, shareableManager: ShareableManager?) {
            instance.shareableManager = shareableManager
        }

        @MethodMarker
        fun injectStepBarManager(
            instance: RemoveStandingOrderSummaryFragment,
            stepBarManager: CustomProgressBarHolder?,
        ) {
            instance.stepBarManager = stepBarManager
        }

        /**
         * Non-null, as in the companion method, so this dependency cannot be cleared through this
         * path.
         */
        @MethodMarker
        fun injectStringLoader(instance: RemoveStandingOrderSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        fun injectTimeManager(instance: RemoveStandingOrderSummaryFragment, timeManager: TimeManager?) {
            // TimeManager is stored directly; a null here leaves the fragment with no time
            // manager.
            instance.timeManager = timeManager
        }

        @MethodMarker
        fun injectToolbarManager(instance: RemoveStandingOrderSummaryFragment, toolbarManager: GenericToolbarManager?) {
            // GenericToolbarManager goes into toolbarManager with no conversion or check.
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        fun injectTrackerManager(instance: RemoveStandingOrderSummaryFragment, trackerManager: AnalyticsTracker?) {
            // The AnalyticsTracker is kept in the field trackerManager.
            instance.trackerManager = trackerManager
        }

        @MethodMarker
        fun injectViewModelFactory(instance: RemoveStandingOrderSummaryFragment, viewModelFactory: ViewModelFactory?) {
            // The ViewModelFactory is stored as given; a second call replaces the first.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
