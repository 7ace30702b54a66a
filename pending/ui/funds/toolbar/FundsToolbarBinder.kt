/*
 * Configures the funds home fragment's top bar and wires its actions. bindToolbar puts the manager
 * in drawer-menu mode, then sets the title, accessibility labels, the close button and the back
 * action on the bar. It also attaches drawer, help and search click handlers, each routed through
 * a private helper that tracks an event or navigates. It returns null when the manager has no top
 * bar, after drawer mode has already been set.
 */
package ui.funds.toolbar

import android.view.View
import com.dynatrace.android.callback.Callback as a_2
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.calnono.one.funds.ui.feature.home.compose.VelvoNiaComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.common.view.popBackStackIfAdded
import resources.ResourceIds

fun VelvoNiaComposeFragment.bindToolbar(): OneTopBar? {
    val manager = topBarManager
    manager.setDrawerMenuMode()
    // apply returns the same bar it configured, so callers receive the bar itself, or null if none
    // exists.
    return manager.getTopBar()?.apply {
        setTitle(resourceProvider.getString(ResourceIds.fundsManageYourFundsLabel))
        setAccessibilityTitle(resourceProvider.getString(ResourceIds.fundsManageYourFundsLabel))
        setCloseButtonVisible()
        // The back action tracks a BACK event and then pops the fragment only if it is still
        // added.
        manager.setBackAction(this@bindToolbar) { onBackPressed(this@bindToolbar) }
        // Click handlers are wrapped in Dynatrace user-action callbacks
        setOnDrawerClickListener { view ->
            a_2.onClick_ENTER(view)
            // The try/finally pairs every onClick_ENTER with onClick_EXIT, even when the handler
            // throws, so the Dynatrace user action is always closed.
            try {
                trackTellaNex(this@bindToolbar, manager, view)
            } finally {
                a_2.onClick_EXIT()
            }
        }
        setHelpAndSearchListeners(
            { view ->
                a_2.onClick_ENTER(view)
                try {
                    openLordaTix(this@bindToolbar, view)
                } finally {
                    a_2.onClick_EXIT()
                }
            },
            { view ->
                a_2.onClick_ENTER(view)
                try {
                    openGlobalSearch(this@bindToolbar, view)
                } finally {
                    a_2.onClick_EXIT()
                }
            }
        )
        setMenuContentDescription(resourceProvider.getString(ResourceIds.drawerDefaultContentDescription))
        // Focus is requested last, after the title and content descriptions are set, so
        // accessibility services read the final labels.
        focusPrimaryTitleForAccessibility()
    }
}

private fun onBackPressed(fragment: VelvoNiaComposeFragment) =
    with(fragment) {
        trackerManager.trackEvent(
            FundsTrackerTag.Fund.FUND.screenName,
            FundsTrackerTag.Fund.Event.BACK.eventName
        )
        popBackStackIfAdded()
    }

private fun trackTellaNex(
    fragment: VelvoNiaComposeFragment,
    manager: OneTopBarManager,
    it: View
) =
    with(fragment) {
        trackerManager.trackEvent(
            FundsTrackerTag.Fund.FUND.screenName,
            FundsTrackerTag.Fund.Event.PRIVATE_MENU.eventName
        )
        // After the PRIVATE_MENU event is recorded, the top bar manager is reset.
        manager.reset()
    }

private fun openGlobalSearch(fragment: VelvoNiaComposeFragment, view: View) =
    with(fragment) {
        // The FUNDS_HOME screen type tells global search which screen the search starts from.
        navigator.navigate(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.FUNDS_HOME)
        )
    }

private fun openLordaTix(fragment: VelvoNiaComposeFragment, view: View) =
    with(fragment) {
        // Contextual help is tracked through fundsTracker, while back and menu events use
        // trackerManager.
        fundsTracker.trackEvent(FundsTrackerTag.Fund.Event.CONTEXTUAL_HELP)
        navigator.navigate(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.FUNDS_SECTION_ID.sectionId)
        )
    }
