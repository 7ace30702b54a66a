package com.calnono.one.accounts.ui.feature.detail

import app.accountoptions.AccountDetailAlias
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag

/**
 * Class that represents one account detail.
 */
internal data class AccountEditableDetailItem(
    val title: Int,
    var value: CharSequence,
    val resourceImg: Int?,
    val iconText: Int?,
    val showIcon: Boolean,
    val actionContentDescription: CharSequence,
    val lengthCap: Int?,
    val tag: AccountDetailAlias?,
    val trackerTag: AccountsTrackerTag.AccountDetail.Event?,
    val onClickAction: ((CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit)?
) : AccountDetailListItem
