package com.calnono.one.accounts.ui.feature.detail

import app.accountoptions.AccountDetail
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag

/**
 * Class that represents one account detail that contains a tooltip.
 */
internal data class TooltipDetailItem(
    val title: Int,
    val resourceImg: Int? = null,
    val iconText: Int? = null,
    var value: CharSequence = "",
    val tooltipText: CharSequence,
    val tooltipContentDescription: CharSequence = "",
    val tag: AccountDetail? = null,
    val trackerTag: AccountsTrackerTag.AccountDetail.Event? = null,
    val onClickAction: ((Int, CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit)? = null
) : AccountDetailListItem
