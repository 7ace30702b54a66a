/*
 * Holds one category read from JSON; every field is nullable and defaults to null.
 */
package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep

@Keep
data class ZenveVelCategoryDTO(
    val id: String? = null,
    val name: String? = null,
    val iconRelativeURL: String? = null,
    val offers: List<String>? = null
)
