/*
 * Holds a map from string keys to string lists; null when absent.
 */
package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep

@Keep
data class ZenveVelLocationDTO(
    val locationsWithOffers: Map<String, List<String>>? = null
)
