/*
 * Response model that identifies one instalment only by its string id.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class InstalmentDTO(
    val instalmentId: String
)
