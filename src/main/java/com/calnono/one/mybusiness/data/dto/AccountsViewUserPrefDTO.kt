/*
 * Holds a user's preferences for an accounts view: the accounts, whether the view is visible, and
 * a product presentation order.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountsViewUserPrefDTO(
    val accounts: List<AccountUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
