/*
 * Wraps a list of transaction DTOs in a single object.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixTransactionsListDTO(
    val list: List<RegularRetailerTransactionsDTO>
)
