/*
 * Holds a url, operative and id, each optional and null by default.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
data class NavigationDTO(
    val url: String? = null,
    val operative: String? = null,
    val id: String? = null
)
