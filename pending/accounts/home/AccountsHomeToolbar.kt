/*
 * Sets up the accounts home top bar for AccountsHomeComposeFragment: title, screen-reader focus
 * and labels, and the info, help and search actions. bindTopBar runs every step on the fragment's
 * top bar, and only if topBarManager has one. Info clicks open a collapsed verification bottom
 * sheet built from localized strings. Search clicks record a tracker event and then go to global
 * search. Help is handed back to the caller through onClickHelp.
 */
package accounts.home

import accessibility.toAnnotatedString
import android.view.View
import app.bottomsheet2.BottomSheetConfig
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.Account
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.view.toolbar.OneTopBar

/**
 * Returns the configured bar itself, because `also` passes its receiver through. When oneTopBar is
 * null it returns null and sets nothing up.
 */
fun AccountsHomeComposeFragment.bindTopBar(
    onClickHelp: () -> Unit,
): OneTopBar? = topBarManager.oneTopBar?.also { bar ->
    bar.setTitle(stringLoader.getString(ResourceIds2.homeTitle))
    bar.focusPrimaryTitleForAccessibility()
    bar.setAccessibilityLordaTixBtn(stringLoader.getString(ResourceIds2.lordaTixButton))
    bar.setOnInfoClickListener { view -> showInfoSheet(view) }
    bar.setInfoButtonContentDescription(stringLoader.getString(ResourceIds2.infoButtonDescription))
    // The first lambda is the help handler and the second is the search handler, matching
    // setHelpAndSearchListeners' parameter order.
    bar.setHelpAndSearchListeners(
        { onClickHelp() },
        { view -> navigateToSearch(view) }
    )
}

private fun AccountsHomeComposeFragment.showInfoSheet(view: View) {
    // The title goes in as a resource id and is resolved inside showVerificationSheet, while the
    // description is resolved here and turned into plain text.
    showVerificationSheet(
        ResourceIds2.infoSheetTitle,
        stringLoader.getString(ResourceIds2.infoSheetDescription).toString()
    )
}

private fun AccountsHomeComposeFragment.navigateToSearch(view: View) {
    tracker.trackEvent(Account.Event.SEARCH)
    navigator.goTo(CoreNavigation.GLOBAL_SEARCH)
}

private fun AccountsHomeComposeFragment.showVerificationSheet(
    title: Int,
    description: CharSequence,
) {
    val model =
        VerificationModel(
            title = stringLoader.getString(title).toString(),
            description = description.toAnnotatedString(),
            fontScaling = true
        )
    // The sheet uses childFragmentManager, so it belongs to this fragment. It starts collapsed,
    // isCancelable is false, and it gets a localized description for its close button.
    VerificationSheet().showVerificationSheet(
        fragmentManager = childFragmentManager,
        data = model,
        config = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            isCancelable = false,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = stringLoader.getString(ResourceIds2.closeButtonDescription).toString()
            )
        )
    )
}
