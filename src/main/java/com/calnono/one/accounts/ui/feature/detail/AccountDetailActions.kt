/*
 * Holds the five callbacks that detail items can invoke: share, tooltip, bottom sheet, edit and
 * link. Each constructor argument is stored as-is in a read-only property of the same name.
 */
package com.calnono.one.accounts.ui.feature.detail

import androidx.fragment.app.Fragment
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag

/**
 * Action handlers used by account detail items to interact with the fragment.
 */
class AccountDetailActions(
    onClickShare: (CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit,
    onTooltipClick: (resourceId: Int, CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit,
    showBottomSheet: (clazz: Class<out Fragment>, resourceId: Int) -> Unit,
    onClickEdit: (CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit,
    onLinkClick: () -> Unit
) {
    /**
     * The share and edit callbacks take a text and a tracker event, while the tooltip callback
     * also takes a title string resource id.
     */
    val onClickShare: (CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit = onClickShare
    val onTooltipClick: (resourceId: Int, CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit = onTooltipClick
    val showBottomSheet: (clazz: Class<out Fragment>, resourceId: Int) -> Unit = showBottomSheet
    val onClickEdit: (CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit = onClickEdit
    val onLinkClick: () -> Unit = onLinkClick
}
