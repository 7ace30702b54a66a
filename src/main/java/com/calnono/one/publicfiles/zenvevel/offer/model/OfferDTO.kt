/*
 * Describes one offer: its banners, action, rules, iteration count and an optional UTC start and
 * end, with the action defaulting to a NoActionDTO. Unlike a plain data class, it bases equality
 * and hashing on id alone.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NoActionDTO
import java.util.Calendar

@Keep
data class OfferDTO(
    val id: String,
    val neverExpires: Boolean = DEFAULT_NEVER_EXPIRES,
    val transparentClosure: Boolean = DEFAULT_TRANSPARENT_CLOSURE,
    val rules: List<String>? = null,
    val iterations: Int = 0,
    val banner: BannerDTO? = null,
    val bannerContract: BannerDTO? = null,
    val action: ActionDTO = NoActionDTO(),
    val startDateUtc: Calendar? = null,
    val endDateUtc: Calendar? = null,
    val description: String? = null
) {

    companion object {
        const val DEFAULT_ITERATIONS = Integer.MAX_VALUE
        const val DEFAULT_PRIORITY = 0
        const val DEFAULT_NEVER_EXPIRES = false
        const val DEFAULT_TRANSPARENT_CLOSURE = false
    }

    /**
     * Two offers with the same id are equal even if every other field differs, so sets and maps
     * keep only one of them, and hashCode uses only id to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfferDTO

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
