/*
 * Public offer combining an id with exactly one BannerDTO and one ActionDTO; equals and copy cover
 * all three.
 */
package com.calnono.one.publicfiles.zenvevel.publicoffer.model

import androidx.annotation.Keep

@Keep
data class PublicOfferDTO(
    val id: String,
    val banner: BannerDTO,
    val action: ActionDTO,
)
