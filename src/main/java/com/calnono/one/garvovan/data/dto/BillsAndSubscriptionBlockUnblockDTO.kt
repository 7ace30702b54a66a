/*
 * Wraps one CardTokenDTO; @Keep stops shrinkers removing or renaming it.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionBlockUnblockDTO(
    val cardToken: CardTokenDTO
)
