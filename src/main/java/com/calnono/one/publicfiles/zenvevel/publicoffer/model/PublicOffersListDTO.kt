/*
 * Wraps a list of PublicOfferDTO items; @Keep stops code shrinking from stripping or renaming the
 * class.
 */
package com.calnono.one.publicfiles.zenvevel.publicoffer.model

import androidx.annotation.Keep

@Keep
data class PublicOffersListDTO(
    val publicOffers: List<PublicOfferDTO>
)
