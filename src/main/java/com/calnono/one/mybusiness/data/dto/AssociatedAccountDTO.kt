/*
 * Wraps one associated account, which defaults to null when absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AssociatedAccountDTO(
    val account: AccountAssociatedDTO? = null
)
