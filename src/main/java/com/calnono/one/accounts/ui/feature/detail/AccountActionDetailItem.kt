/*
 * One row of the account detail list: a title resource and a mutable value, with an optional icon,
 * accessibility texts, tags and a click callback that receives a text and a tracker event. By
 * default, showIcon is true only when resourceImg is set.
 */
package com.calnono.one.accounts.ui.feature.detail

import app.accountoptions.AccountDetail
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag

data class AccountActionDetailItem(
    val title: Int,
    var value: CharSequence = "",
    val resourceImg: Int? = null,
    val iconText: Int? = null,
    val showIcon: Boolean = resourceImg != null,
    val actionContentDescription: CharSequence = "",
    val valueContentDescription: CharSequence = "",
    val tag: AccountDetail? = null,
    val trackerTag: AccountsTrackerTag.AccountDetail.Event? = null,
    val onClickAction: ((CharSequence, AccountsTrackerTag.AccountDetail.Event) -> Unit)? = null
): AccountDetailListItem
