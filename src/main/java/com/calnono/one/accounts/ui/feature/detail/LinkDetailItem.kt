package com.calnono.one.accounts.ui.feature.detail

import app.accountoptions.AccountDetail

/**
 * Class that represents one account detail that contains a link.
 */
internal data class LinkDetailItem(
    val title: Int,
    val resourceImg: Int? = null,
    val iconText: Int? = null,
    var value: CharSequence = "",
    val tag: AccountDetail? = null,
    val onLinkClick: (() -> Unit)? = null
) : AccountDetailListItem
