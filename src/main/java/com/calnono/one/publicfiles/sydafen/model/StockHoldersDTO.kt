/*
 * Holds one stockHolders entry, same shape as PublicProductDTO, all fields nullable.
 */
package com.calnono.one.publicfiles.sydafen.model

import androidx.annotation.Keep

@Keep
data class StockHoldersDTO(
    val id: String? = null,
    val text: String? = null,
    val icon: String? = null,
    val absoluteUrl: String? = null
)
