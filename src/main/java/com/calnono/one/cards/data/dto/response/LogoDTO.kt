/*
 * Response model for a merchant logo whose url is nullable.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class LogoDTO(
    val url: String?
)
