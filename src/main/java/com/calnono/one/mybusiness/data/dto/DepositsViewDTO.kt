/*
 * Holds a nullable presentation order, deposit list and visibility flag for a deposits view.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class DepositsViewDTO(
    val presentationOrderProducts: Int? = null,
    val deposits: List<DepositDTO>? = null,
    val isVisible: Boolean? = null
)
