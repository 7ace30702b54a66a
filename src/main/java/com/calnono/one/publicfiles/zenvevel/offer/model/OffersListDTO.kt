/*
 * Wraps a list of offers; the list is null, not empty, when absent.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model

import androidx.annotation.Keep

@Keep
data class OffersListDTO(
    val offers: List<OfferDTO>? = null
)
