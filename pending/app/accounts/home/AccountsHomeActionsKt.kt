/*
 * Routes the accounts home screen's actions, logging a tracker event for each kind before acting
 * on it. Transaction and BridaNix actions go to the home view model, and ViewMore also goes
 * through the container view model. The pending-movements info action instead opens a dismissible
 * verification bottom sheet through the private helper. An action that matches none of the four
 * checks does nothing.
 */
package app.accounts.home

import accessibility.toAnnotatedString
import app.bottomsheet2.BottomSheetConfig
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment

fun AccountsHomeComposeFragment.handleAction(action: AccountsHomeAction) {
    // Only the BridaNix branch uses this location.
    val location = AccountLocation.ACCOUNTS.ACCOUNTS_HOME_BRIDANIX

    // The checks run in order and only the first matching branch executes, so each action produces
    // exactly one tracker event.
    if (action is AccountsHomeAction.Transaction) {
        tracker.trackEvent(AccountsTrackerTag.Account.Event.CLICK_ACCOUNT_TRANSACTION)
        homeViewModel.setSelectedAccountTransaction(action.accountTransactionModel)
    } else if (action is AccountsHomeAction.BridaNix) {
        tracker.trackEvent(AccountsTrackerTag.Account.Event.CLICK_CROSS_SELLING)

        // When bridaNixInfo is null, -1 is passed as indexLocation.
        homeViewModel.getTransactionOffer(
            billsTransactionModel = action.accountBridaNixInfoItem.accountTransactionModel,
            location = location,
            indexLocation = action.accountBridaNixInfoItem.bridaNixInfo?.indexLocation ?: -1
        )
    } else if (action is AccountsHomeAction.ViewMore) {
        // Clears the container's selection before loading more transactions, and only writes null
        // when something is actually selected.
        if (containerViewModel.getSelectedItem() != null) {
            containerViewModel.setSelectedItem(null)
        }
        tracker.trackEvent(AccountsTrackerTag.Account.Event.VIEW_MORE_TRANSACTION)

        homeViewModel.onViewMoreTransactions()
    } else if (action is AccountsHomeAction.PendingMovementsInfo) {
        tracker.trackEvent(AccountsTrackerTag.Account.Event.CLICK_PENDING_MOVEMENTS_INFO)
        // The header is passed as a resource id and resolved inside the helper, while the
        // description is resolved here.
        showPendingMovementsInfo(
            headerMessageId = ResourceIds2.pending_movements_info_title,
            description = stringLoader.getString(ResourceIds2.pending_movements_info_description)
        )
    }
}

/**
 * Builds a collapsed, non-full-screen sheet from a header resource id and already-resolved
 * description text.
 */
private fun AccountsHomeComposeFragment.showPendingMovementsInfo(
    headerMessageId: Int,
    description: CharSequence
) {
    // The header becomes a plain String via toString, whereas the description is converted to an
    // annotated string.
    val model = VerificationModel(
        headerText = stringLoader.getString(headerMessageId).toString(),
        description = description.toAnnotatedString(),
        dismissible = true
    )

    val config = BottomSheetConfig(
        type = SheetStateType.CollapsedState,
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            topDragHandleContentDescription = getString(ResourceIds2.drag_handle_content_description)
        ),
        isFullScreen = false
    )

    // Inside apply, this refers to the new VerificationSheet, so the labelled this is needed to
    // reach the fragment's childFragmentManager.
    VerificationSheet().apply {
        showVerificationSheet(
            fragmentManager = this@showPendingMovementsInfo.childFragmentManager,
            model = model,
            config = config
        )
    }
}
