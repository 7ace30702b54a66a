/*
 * Carries a bills-and-subscription token id and its status, either of which may be null.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionTokenDTO(
    val tokenId: String?,
    val status: String?
)
