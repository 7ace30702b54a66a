package com.calnono.one.accounts.ui.feature.detail

import app.accountoptions.AccountDetail

/**
 * Class that represents one account detail without icon.
 */
internal data class SimpleDetailItem(
    val title: Int,
    var value: CharSequence = "",
    val simpleDetailContentDescription: CharSequence = "",
    val tag: AccountDetail? = null
) : AccountDetailListItem
