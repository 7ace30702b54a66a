/*
 * Wraps a single card token id, which must not be null.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class CardTokenDTO(
    val cardTokenId: String
)
