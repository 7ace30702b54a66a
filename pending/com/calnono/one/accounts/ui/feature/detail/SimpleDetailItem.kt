package com.calnono.one.accounts.ui.feature.detail

import app.accountoptions.AccountDetail

/**
 * Class that represents one account detail without icon.
 */
internal data class SimpleDetailItem(
    override val title: Int,
    override var value: CharSequence = "",
    val simpleDetailContentDescription: CharSequence = "",
    val tag: AccountDetail? = null
) : AccountDetailListItem
