/*
 * Carries the optional preview and offer id attached to a feature entry; both default to null.
 */
package com.calnono.one.publicfiles.comingsoon.model

import androidx.annotation.Keep

@Keep
data class ComingSoonOfferDTO(
    val preview: String? = null,
    val offerId: String? = null
) {
    override fun toString(): String = "ComingSoonOfferDTO{preview='$preview', offerId='$offerId'}"
}
