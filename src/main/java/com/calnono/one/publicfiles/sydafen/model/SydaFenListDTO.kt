/*
 * Pairs the sydaFen and stockHolders lists; either stays null when absent.
 */
package com.calnono.one.publicfiles.sydafen.model

import androidx.annotation.Keep

@Keep
data class SydaFenListDTO(
    val sydaFen: List<PublicProductDTO>? = null,
    val stockHolders: List<StockHoldersDTO>? = null
)
