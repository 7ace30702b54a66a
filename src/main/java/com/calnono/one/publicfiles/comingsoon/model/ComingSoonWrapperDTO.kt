/*
 * Splits feature entries into an upcoming list and an already implemented list; either list stays
 * null when it is absent.
 */
package com.calnono.one.publicfiles.comingsoon.model

import androidx.annotation.Keep

@Keep
data class ComingSoonWrapperDTO(
    val comingFeatures: List<ComingSoonDTO>? = null,
    val alreadyImplementedFeatures: List<ComingSoonDTO>? = null
) {
    override fun toString(): String =
        "ComingSoonWrapperDTO{comingFeatures='$comingFeatures', alreadyImplementedFeatures='$alreadyImplementedFeatures'}"
}
